package app.view.binding;

import com.elmelin.chat.gp.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import viewutil.ViewFinder;

public final class LottieFrameBinding implements ViewBinding {
  // Which layout variant this binding was created for
  public final int variant;

  @NonNull
  public final FrameLayout rootView;

  /** The loading frame itself, shown and hidden as a whole. */
  @NonNull
  public final FrameLayout lottieContainer;

  /**
   * This constructor does no lookup. The animation-child check happens only in bind.
   */
  public LottieFrameBinding(@NonNull FrameLayout rootView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.lottieContainer = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    switch (variant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }

  @NonNull
  public static LottieFrameBinding bind(@NonNull View rootView) {
    // The animation view must be present even though no field keeps it
    if ((LottieAnimationView) ViewFinder.findChildViewById(R.id.loadingAnim, rootView) == null) {
      String missingId = rootView.getResources().getResourceName(R.id.loadingAnim);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView is cast to FrameLayout, so any other root type throws ClassCastException. bind
    // always records variant 0.
    return new LottieFrameBinding((FrameLayout) rootView, 0);
  }
}
