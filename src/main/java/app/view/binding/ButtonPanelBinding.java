/*
 * Holds typed references to a button panel, a ConstraintLayout root with one image and one button,
 * and returns that root from getRoot.
 */
package app.view.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ButtonPanelBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatButton actionButton;

  public final AppCompatImageView icon;

  /**
   * The icon comes before the button here, the reverse of the field order.
   */
  public ButtonPanelBinding(ConstraintLayout rootView, AppCompatImageView icon,
      AppCompatButton actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.icon = icon;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
