/*
 * Holds a CardView root with an image, a plain title text and an OutlinedTextView, plus a variant
 * number supplied by the caller. No factory is defined here, so whoever constructs it must already
 * have found all four views.
 */
package app.view.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elmelin.chat.gp.ui.widget.OutlinedTextView;

public final class OutlinedCardBinding implements ViewBinding {
  // Which layout variant this binding was created for
  public final int variant;

  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final OutlinedTextView outlinedText;

  /**
   * The variant comes last, after the views, unlike the order of the field declarations.
   */
  public OutlinedCardBinding(@NonNull CardView rootView, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatTextView titleText, @NonNull OutlinedTextView outlinedText, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.outlinedText = outlinedText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Every variant maps to the same card, so the stored number does not change which view becomes
    // the root.
    switch (variant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }
}
