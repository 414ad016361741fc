/*
 * Holds typed references to a list panel: a RecyclerView, title and empty-state text views, a
 * toolbar and a nested header binding, rooted in a ConstraintLayout.
 */
package app.view.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListPanelBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView list;

  public final CardFrameBinding header;

  public final androidx.appcompat.app.hct00i000ii_2 toolbar;

  public final AppCompatTextView emptyText;

  public final AppCompatTextView titleText;

  /**
   * emptyText precedes titleText and both are AppCompatTextView, so exchanging them still compiles
   * but binds each field to the other text view.
   */
  public ListPanelBinding(ConstraintLayout rootView, CardFrameBinding header,
      androidx.appcompat.app.hct00i000ii_2 toolbar, RecyclerView list,
      AppCompatTextView emptyText, AppCompatTextView titleText) {
    this.rootView = rootView;
    this.list = list;
    this.header = header;
    this.toolbar = toolbar;
    this.emptyText = emptyText;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
