/*
 * Bundles a ConstraintLayout root with a RecyclerView, a ViewPager2, a DotsIndicator and an inner
 * ConstraintLayout, exactly as passed to the constructor. Nothing in this class connects the
 * indicator to the pager.
 */
package app.view.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class PagerBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DotsIndicator indicator;

  /**
   * root and contentLayout share a type, so swapping them compiles but makes getRoot return the
   * inner layout.
   */
  public PagerBinding2(@NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView,
      @NonNull ViewPager2 pager, @NonNull ConstraintLayout contentLayout,
      @NonNull DotsIndicator indicator) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.pager = pager;
    this.contentLayout = contentLayout;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
