/*
 * TypeEvaluator that returns a new Point2 on a curve between two Point2 values. controlPoint must
 * be set before animating, because evaluate dereferences it.
 */
package app.anim;

import android.animation.TypeEvaluator;

public final class PointEvaluator implements TypeEvaluator {
   public Point2 controlPoint;

   // Quadratic Bezier interpolation between start and end through controlPoint
   @Override
   public Object evaluate(float t, Object startValue, Object endValue) {
      Point2 start = (Point2)startValue;
      Point2 end = (Point2)endValue;
      float inverse = 1.0F - t;
      // The int cast truncates. With t=0.5, start (0,0), control (100,0) and end (100,100),
      // x=0+50+25=75 and y=0+0+25=25.
      int x = (int)(inverse * inverse * start.pointX + 2.0F * t * (1.0F - t) * this.controlPoint.pointX + t * t * end.pointX);
      int y = (int)(inverse * inverse * start.pointY + 2.0F * t * (1.0F - t) * this.controlPoint.pointY + t * t * end.pointY);
      return new Point2(x, y);
   }
}
