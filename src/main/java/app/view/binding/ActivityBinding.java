/*
 * Holds the daily-reward screen's views in final fields that the constructor fills once, and
 * getRoot returns rootView so the screen can be used through the ViewBinding interface. cardFrame
 * and lottieFrame are held as CardFrameBinding and LottieFrameBinding objects, not as views.
 */
package app.view.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of activity_daily_reward, as DailyRewardActivity looks them up. */
public final class ActivityBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final CardFrameBinding cardFrame;
  public final AppCompatImageButton signButton;
  public final LinearLayout loadingView;
  public final LottieFrameBinding lottieFrame;
  public final ConstraintLayout contentView;
  public final ConstraintLayout toolbar;
  public final AppCompatTextView messageText;

  /**
   * Each argument is stored unchecked, so a null argument leaves that field null. rootView,
   * contentView and toolbar are all ConstraintLayout, so only their position in the call tells
   * them apart.
   */
  public ActivityBinding(ConstraintLayout rootView, CardFrameBinding cardFrame,
      AppCompatImageButton signButton, LinearLayout loadingView, LottieFrameBinding lottieFrame,
      ConstraintLayout contentView, ConstraintLayout toolbar, AppCompatTextView messageText) {
    this.rootView = rootView;
    this.cardFrame = cardFrame;
    this.signButton = signButton;
    this.loadingView = loadingView;
    this.lottieFrame = lottieFrame;
    this.contentView = contentView;
    this.toolbar = toolbar;
    this.messageText = messageText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
