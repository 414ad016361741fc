/*
 * Groups the views of one card layout behind a ConstraintLayout root, including a nested
 * LottieFrameBinding for its loading frame. The constructor only stores references the caller has
 * already resolved, so no lookup or missing-view check happens here. getRoot returns the outer
 * constraint layout.
 */
package app.view.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView primaryImage;

  @NonNull
  public final AppCompatImageView secondaryImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout overlayFrame;

  /**
   * This is a nested binding rather than a view, so the frame is reached through its
   * lottieContainer field or getRoot.
   */
  @NonNull
  public final LottieFrameBinding lottieFrame;

  @NonNull
  public final FrameLayout bottomFrame;

  /**
   * The two images, the two constraint layouts and the two frames each share a type, so swapped
   * arguments still compile but bind the wrong views.
   */
  public ImageCardBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView primaryImage, @NonNull AppCompatImageView secondaryImage,
      @NonNull ConstraintLayout contentLayout, @NonNull CardView cardView,
      @NonNull FrameLayout overlayFrame, @NonNull LottieFrameBinding lottieFrame,
      @NonNull FrameLayout bottomFrame) {
    this.root = root;
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
    this.contentLayout = contentLayout;
    this.cardView = cardView;
    this.overlayFrame = overlayFrame;
    this.lottieFrame = lottieFrame;
    this.bottomFrame = bottomFrame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
