/*
 * Stateless class reached through its single shared INSTANCE field.
 */
package app.threadlocal;

public final class SharedInstance {
   public static final SharedInstance INSTANCE = new SharedInstance();
}
