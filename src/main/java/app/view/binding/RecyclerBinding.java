/*
 * Wraps a layout whose only bound child is a RecyclerView, returning the ConstraintLayout root
 * from getRoot.
 */
package app.view.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView list;

  public RecyclerBinding(ConstraintLayout rootView, RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
