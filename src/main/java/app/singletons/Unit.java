/*
 * Singleton marker value whose toString gives the Kotlin form "kotlin.Unit".
 */
package app.singletons;

public final class Unit {
   public static final Unit INSTANCE = new Unit();

   @Override
   public String toString() {
      return "kotlin.Unit";
   }
}
