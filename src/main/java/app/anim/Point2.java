/*
 * Parcelable integer point that PointEvaluator takes as input and returns as output.
 */
package app.anim;

import android.os.Parcel;
import android.os.Parcelable;

public final class Point2 implements Parcelable {
   public static final Parcelable.Creator<Point2> CREATOR = new androidx.activity.result.Point2Creator(11);
   public int pointX;
   public int pointY;

   public Point2(int x, int y) {
      this.pointX = x;
      this.pointY = y;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // X is written before y, so any reader of this parcel must read the two ints in that same
      // order.
      dest.writeInt(this.pointX);
      dest.writeInt(this.pointY);
   }

   public Point2() {
   }
}
