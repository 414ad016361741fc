/*
 * Groups a form container's views and two nested TextRowBinding rows under one ConstraintLayout
 * root that getRoot returns.
 */
package app.view.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FormContainerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout content;

  public final CardFrameBinding header;

  /**
   * leftRow and rightRow are separate TextRowBinding objects, each wrapping its own included row
   * layout.
   */
  public final TextRowBinding leftRow;

  public final TextRowBinding rightRow;

  public final FrameLayout frame;

  public final LinearLayout rowList;

  /**
   * leftRow and rightRow share a type and come last; swapping them compiles but mirrors the rows.
   */
  public FormContainerBinding(ConstraintLayout rootView, CardFrameBinding header,
      ConstraintLayout content, LinearLayout rowList, FrameLayout frame,
      TextRowBinding leftRow, TextRowBinding rightRow) {
    this.rootView = rootView;
    this.content = content;
    this.header = header;
    this.leftRow = leftRow;
    this.rightRow = rightRow;
    this.frame = frame;
    this.rowList = rowList;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
