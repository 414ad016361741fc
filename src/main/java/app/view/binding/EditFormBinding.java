/*
 * Holds typed references to an edit form with two labelled text inputs, a toolbar, an input area
 * and two row containers, storing them unchanged and returning the root from getRoot.
 */
package app.view.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class EditFormBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final androidx.appcompat.app.hct00i000ii_2 toolbar;

  public final LinearLayout buttonRow;

  public final AppCompatEditText firstInput;

  public final LinearLayout footer;

  public final ConstraintLayout inputLayout;

  public final AppCompatTextView secondLabel;

  public final AppCompatEditText secondInput;

  public final AppCompatTextView firstLabel;

  /**
   * Same-typed arguments come in pairs (rootView and inputLayout, firstInput and secondInput,
   * firstLabel and secondLabel, buttonRow and footer), so swapping either member of a pair
   * compiles but attaches each field to the other view; keep this exact positional order.
   */
  public EditFormBinding(ConstraintLayout rootView,
      androidx.appcompat.app.hct00i000ii_2 toolbar, ConstraintLayout inputLayout,
      AppCompatEditText firstInput, AppCompatEditText secondInput,
      LinearLayout buttonRow, AppCompatTextView firstLabel,
      AppCompatTextView secondLabel, LinearLayout footer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.buttonRow = buttonRow;
    this.firstInput = firstInput;
    this.footer = footer;
    this.inputLayout = inputLayout;
    this.secondLabel = secondLabel;
    this.secondInput = secondInput;
    this.firstLabel = firstLabel;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
