/*
 * Stateless class that exposes one shared INSTANCE.
 */
package app.singletons;

public final class DefaultInstance {
   public static final DefaultInstance INSTANCE = new DefaultInstance();
}
