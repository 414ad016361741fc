/*
 * Plain ad settings holder with a unit id, a placement and a scale that defaults to 1.0.
 */
package app.renronix;

public final class AdConfig2 {
   public String adUnitId;
   public String placement;
   public float scale = 1.0F;
}
