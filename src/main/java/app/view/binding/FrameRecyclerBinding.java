/*
 * Holds a FrameLayout root together with a second FrameLayout and a RecyclerView from the same
 * layout, all found by the caller before construction, and returns the outer frame from getRoot.
 */
package app.view.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FrameRecyclerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final RecyclerView recyclerView;

  public FrameRecyclerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentFrame,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
