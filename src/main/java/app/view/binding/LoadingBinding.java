/*
 * Pairs the launch screen's root layout with its SeekBar, both fixed at construction. getRoot
 * hands back that root for the ViewBinding contract.
 */
package app.view.binding;

import android.view.View;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of activity_launch: the progress bar whose thumb animates. */
public final class LoadingBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final SeekBar seekBar;

  public LoadingBinding(ConstraintLayout rootView, SeekBar seekBar) {
    this.rootView = rootView;
    this.seekBar = seekBar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
