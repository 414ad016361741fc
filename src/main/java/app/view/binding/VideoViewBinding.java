package app.view.binding;

import android.view.View;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one inflated layout. Every field is final and set once in the constructor, so
 * a binding never switches to other views later.
 */
public final class VideoViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  public VideoViewBinding(@NonNull ConstraintLayout root, @NonNull AppCompatButton button,
      @NonNull VideoView videoView, @NonNull AppCompatTextView primaryText,
      @NonNull AppCompatTextView secondaryText) {
    this.root = root;
    this.button = button;
    this.videoView = videoView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  /**
   * Returns the ConstraintLayout passed as root. Callers attach or detach this view, not its
   * children.
   */
  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
