package app.anim;

import android.view.animation.Animation;

/**
 * Forwards only the end event to the target's Invoke. Start and repeat do nothing.
 */
public final class AnimationEndListener implements Animation.AnimationListener {
   public final org.nexage.sourcekit.vast.activity.hct000i00000iI_2 target;

   public AnimationEndListener(org.nexage.sourcekit.vast.activity.hct000i00000iI_2 target) {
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
