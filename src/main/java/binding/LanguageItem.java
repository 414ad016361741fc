/*
 * Holds one list row's views, exposing the flag image and check box as fields, with the row's
 * ConstraintLayout as the root that getRoot returns.
 */
package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** One language row of the language list: its flag and its check box. */
public final class LanguageItem implements ViewBinding {
  public final ConstraintLayout rootView;
  public final AppCompatImageView imageFlag;
  public final AppCompatCheckBox checkBox;

  /**
   * Stores the given views as they are, without checking or inflating anything, so callers pass
   * views already taken from the row layout.
   */
  public LanguageItem(ConstraintLayout rootView, AppCompatImageView imageFlag,
      AppCompatCheckBox checkBox) {
    this.rootView = rootView;
    this.imageFlag = imageFlag;
    this.checkBox = checkBox;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
