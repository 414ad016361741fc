/*
 * Collects the views of one ConstraintLayout row that a caller works with: title text, image
 * button, cards, images with their inner layouts, and a nested LottieFrameBinding. Every reference
 * arrives through the constructor already resolved, so creating the binding performs no lookups
 * and cannot fail on a missing view. getRoot returns the row's root layout.
 */
package app.view.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageButton imageButton;

  @NonNull
  public final CardView firstCard;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final AppCompatImageView secondImage;

  /**
   * The nested binding's own bind checks that the animation view exists, so a missing animation is
   * caught there and not here.
   */
  @NonNull
  public final LottieFrameBinding lottieFrame;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final CardView thirdCard;

  /**
   * The three CardView parameters share a type, as do the two images and the two inner layouts, so
   * arguments passed out of order still compile but bind the wrong views.
   */
  public ListItemBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatImageButton imageButton, @NonNull CardView firstCard,
      @NonNull CardView secondCard, @NonNull AppCompatImageView firstImage,
      @NonNull ConstraintLayout firstLayout, @NonNull AppCompatImageView secondImage,
      @NonNull LottieFrameBinding lottieFrame, @NonNull ConstraintLayout secondLayout,
      @NonNull CardView thirdCard) {
    this.root = root;
    this.titleText = titleText;
    this.imageButton = imageButton;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.firstImage = firstImage;
    this.firstLayout = firstLayout;
    this.secondImage = secondImage;
    this.lottieFrame = lottieFrame;
    this.secondLayout = secondLayout;
    this.thirdCard = thirdCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
