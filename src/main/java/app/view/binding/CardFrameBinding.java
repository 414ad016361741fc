/*
 * Wraps a CardView root and the FrameLayout it contains, so callers reach them through fields
 * instead of repeated lookups. Two static factories build it from an already inflated view. bind
 * requires both the cover_image view and the flag_layout frame and records variant 0, while
 * bindFrame requires only the frame and records variant 1. Either factory throws
 * NullPointerException naming the missing child's resource, and getRoot returns the same card for
 * both variants.
 */
package app.view.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elmelin.chat.gp.R;

import viewutil.ViewFinder;

public final class CardFrameBinding implements ViewBinding {
  // Which layout variant this binding was created for
  public final int variant;

  @NonNull
  public final CardView rootView;

  @NonNull
  public final FrameLayout frameLayout;

  public CardFrameBinding(@NonNull CardView rootView, @NonNull FrameLayout frameLayout,
      int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.frameLayout = frameLayout;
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
  public static CardFrameBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException when the root is not a CardView, before any child lookup
    // runs.
    CardView cardView = (CardView) rootView;

    int id;
    // Each failed lookup stores its id and breaks out to the single throw below, so reaching the
    // return means both children were found.
    missingId: {
      // The cover image is only checked for presence, and no field keeps it.
      AppCompatImageView coverImage =
          (AppCompatImageView) ViewFinder.findChildViewById(R.id.cover_image, rootView);
      if (coverImage == null) {
        id = R.id.cover_image;
        break missingId;
      }

      FrameLayout frameLayout =
          (FrameLayout) ViewFinder.findChildViewById(R.id.flag_layout, rootView);
      if (frameLayout == null) {
        id = R.id.flag_layout;
        break missingId;
      }

      return new CardFrameBinding(cardView, frameLayout, 0);
    }

    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CardFrameBinding bindFrame(@NonNull View rootView) {
    CardView cardView = (CardView) rootView;

    FrameLayout frameLayout =
        (FrameLayout) ViewFinder.findChildViewById(R.id.flag_layout, rootView);
    if (frameLayout == null) {
      String missingId = rootView.getResources().getResourceName(R.id.flag_layout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CardFrameBinding(cardView, frameLayout, 1);
  }
}
