/*
 * defaultLevel evaluates to 0 because Integer.numberOfLeadingZeros(0) is 32. The static block
 * creates four ThreadLocal instances in a local array.
 */
package app.threadlocal;

public abstract class ThreadLocalCache {
   public static final int defaultLevel = 32 - Integer.numberOfLeadingZeros(0);

   static {
      ThreadLocal[] levels = new ThreadLocal[4];

      for(int i = 0; i < 4; ++i) {
         levels[i] = new ThreadLocal();
      }
   }
}
