/*
 * Turns an Animation.AnimationListener into a single TpAction.ActionVoid callback that runs when
 * the animation ends, while start and repeat events are ignored.
 */
package app.anim;

import android.view.animation.Animation;

import com.elmelin.chat.gp.common.utils.Callback.TpAction;

public final class AnimationEndListener implements Animation.AnimationListener {
   public final TpAction.ActionVoid target;

   public AnimationEndListener(TpAction.ActionVoid target) {
      this.target = target;
   }

   @Override
   public void onAnimationEnd(Animation animation) {
      this.target.Invoke();
   }

   @Override
   public void onAnimationRepeat(Animation animation) {
   }

   @Override
   public void onAnimationStart(Animation animation) {
   }
}
