/*
 * Checks and wraps a row layout made of two images and a text view under a ConstraintLayout root.
 * Both bind methods look up the same three children in the same order and throw with the first
 * missing ID. On success they keep only the root and a variant number, not the child views, so
 * callers must look those up again from getRoot.
 */
package app.view.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import t.sdk.api.R;
import viewutil.ViewFinder;

public final class TextRowBinding implements ViewBinding {
  // Tells which bind method created this binding; every variant shares the same root.
  public final int variant;

  public final ConstraintLayout rootView;

  public TextRowBinding(ConstraintLayout rootView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    // Every branch returns rootView, so the result does not depend on variant.
    switch (variant) {
      case 0:
        return rootView;
      case 1:
        return rootView;
      case 2:
        return rootView;
      default:
        return rootView;
    }
  }

  /**
   * Checks run in the order imageView4, imgIcon, textView, and id is updated before each one; if
   * imgIcon is absent, id holds R.id.imgIcon and the exception names it. Success yields variant 0.
   */
  public static TextRowBinding bind(View rootView) {
    int id = R.id.imageView4;
    if ((AppCompatImageView) ViewFinder.findChildViewById(R.id.imageView4, rootView) != null) {
      id = R.id.imgIcon;
      if ((AppCompatImageView) ViewFinder.findChildViewById(R.id.imgIcon, rootView) != null) {
        id = R.id.textView;
        if ((AppCompatTextView) ViewFinder.findChildViewById(R.id.textView, rootView) != null) {
          return new TextRowBinding((ConstraintLayout) rootView, 0);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Performs the same three checks as bind and differs only in recording variant 1.
   */
  public static TextRowBinding bindSecondary(View rootView) {
    int id = R.id.imageView4;
    if ((AppCompatImageView) ViewFinder.findChildViewById(R.id.imageView4, rootView) != null) {
      id = R.id.imgIcon;
      if ((AppCompatImageView) ViewFinder.findChildViewById(R.id.imgIcon, rootView) != null) {
        id = R.id.textView;
        if ((AppCompatTextView) ViewFinder.findChildViewById(R.id.textView, rootView) != null) {
          return new TextRowBinding((ConstraintLayout) rootView, 1);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
