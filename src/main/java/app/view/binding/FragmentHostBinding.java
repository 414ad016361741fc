/*
 * Holds typed references to a screen that hosts two fragment containers beside a title, a divider
 * and a frame, with getRoot returning the ConstraintLayout root.
 */
package app.view.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentHostBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final androidx.fragment.app.FragmentContainerView secondaryFragment;

  public final ConstraintLayout content;

  public final androidx.fragment.app.FragmentContainerView primaryFragment;

  public final FrameLayout frame;

  public final AppCompatTextView titleText;

  public final View divider;

  /**
   * content follows rootView and primaryFragment comes before secondaryFragment; each pair shares
   * a type, so a swap compiles silently and points the fields at the wrong containers.
   */
  public FragmentHostBinding(ConstraintLayout rootView, ConstraintLayout content,
      FrameLayout frame, androidx.fragment.app.FragmentContainerView primaryFragment,
      androidx.fragment.app.FragmentContainerView secondaryFragment,
      AppCompatTextView titleText, View divider) {
    this.rootView = rootView;
    this.secondaryFragment = secondaryFragment;
    this.content = content;
    this.primaryFragment = primaryFragment;
    this.frame = frame;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
