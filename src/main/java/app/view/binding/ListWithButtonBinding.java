/*
 * Holds typed references to a list with an image, a button and an empty-state text, rooted in a
 * ConstraintLayout that getRoot returns.
 */
package app.view.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListWithButtonBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatButton button;

  public final AppCompatTextView emptyText;

  public final AppCompatImageView icon;

  public final RecyclerView list;

  /**
   * Parameters run icon, button, list, emptyText, unlike the field order; match this order when
   * constructing.
   */
  public ListWithButtonBinding(ConstraintLayout rootView, AppCompatImageView icon,
      AppCompatButton button, RecyclerView list, AppCompatTextView emptyText) {
    this.rootView = rootView;
    this.button = button;
    this.emptyText = emptyText;
    this.icon = icon;
    this.list = list;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
