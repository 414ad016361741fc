/*
 * Empty stateless class with only a no-argument constructor.
 */
package app.threadlocal;

public final class Placeholder {
   public Placeholder() {
   }
}
