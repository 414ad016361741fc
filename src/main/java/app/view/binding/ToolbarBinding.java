/*
 * Holds a ConstraintLayout root, an ImageButton and a LinearLayout, all supplied ready to the
 * constructor, and returns the root from getRoot so the whole group can be added to a parent.
 */
package app.view.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final LinearLayout toolbar;

  public ToolbarBinding(@NonNull ConstraintLayout root, @NonNull ImageButton imageButton,
      @NonNull LinearLayout toolbar) {
    this.root = root;
    this.imageButton = imageButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
