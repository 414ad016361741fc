/*
 * Holds the detail screen's views in final fields set once by the constructor. getRoot returns
 * rootView, the same object passed in, for the ViewBinding contract.
 */
package app.view.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.hct00i000ii_2;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of activity_girl_detail, as GirlDetailActivity looks them up. */
public final class DetailViewHolder implements ViewBinding {
  public final ConstraintLayout rootView;
  public final AppCompatImageView imageGroup;
  /** The back bar (kind 23). */
  public final hct00i000ii_2 topBar;
  /** Holds the full card fragment. */
  public final FrameLayout panel;
  public final ConstraintLayout contentView;
  public final ConstraintLayout titleBar;

  /**
   * rootView, contentView and titleBar are all ConstraintLayout, so the compiler can't catch them
   * passed in the wrong order. No argument is checked for null.
   */
  public DetailViewHolder(ConstraintLayout rootView, AppCompatImageView imageGroup,
      hct00i000ii_2 topBar, FrameLayout panel, ConstraintLayout contentView,
      ConstraintLayout titleBar) {
    this.rootView = rootView;
    this.imageGroup = imageGroup;
    this.topBar = topBar;
    this.panel = panel;
    this.contentView = contentView;
    this.titleBar = titleBar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
