/*
 * Keeps typed references to the views of one action-bar layout so callers reach them without
 * repeated lookups; the constructor only stores them, and getRoot returns the ConstraintLayout
 * root.
 */
package app.view.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActionBarBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageButton leftButton;

  public final CardView card;

  public final LinearLayout actions;

  public final CardFrameBinding header;

  public final FrameLayout frame;

  public final AppCompatImageButton rightButton;

  /**
   * Parameter order differs from field order, and leftButton and rightButton share a type, so
   * swapping them at a call site still compiles but wires each field to the other button.
   */
  public ActionBarBinding(ConstraintLayout rootView, CardFrameBinding header, CardView card,
      AppCompatImageButton leftButton, AppCompatImageButton rightButton, LinearLayout actions,
      FrameLayout frame) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.card = card;
    this.actions = actions;
    this.header = header;
    this.frame = frame;
    this.rightButton = rightButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
