/*
 * Holds typed references to a card panel's views plus a nested header binding, storing them
 * unchanged and returning the ConstraintLayout root from getRoot.
 */
package app.view.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardPanelBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatButton button;

  public final CardView card;

  /**
   * Nested binding for an included layout, not a single view; its own fields reach the views
   * inside that layout.
   */
  public final CardFrameBinding header;

  public final androidx.appcompat.app.hct00i000ii_2 toolbar;

  public final AppCompatImageView io;

  public final AppCompatImageView avatar;

  public final AppCompatTextView label;

  /**
   * Arguments follow a different order than the fields, and the AppCompatImageView parameters are
   * split by the button, so misplacing one still compiles but binds the wrong image.
   */
  public CardPanelBinding(ConstraintLayout rootView, CardFrameBinding header,
      AppCompatImageView io, AppCompatButton button, AppCompatImageView avatar,
      androidx.appcompat.app.hct00i000ii_2 toolbar, CardView card,
      AppCompatTextView label) {
    this.rootView = rootView;
    this.button = button;
    this.card = card;
    this.header = header;
    this.toolbar = toolbar;
    this.io = io;
    this.avatar = avatar;
    this.label = label;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
