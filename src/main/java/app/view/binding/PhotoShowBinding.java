/*
 * Holds the photo viewer's views in final fields set once by the constructor, with getRoot
 * returning rootView for the ViewBinding contract.
 */
package app.view.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

/** Views of activity_chat_photo_show: ad bar, close button and the photo. */
public final class PhotoShowBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final CardFrameBinding cardFrame;
  public final AppCompatImageButton btnClose;
  public final PhotoView photoView;

  /**
   * Arguments are stored as given, with no null check. cardFrame is held as a CardFrameBinding
   * object rather than as a view.
   */
  public PhotoShowBinding(ConstraintLayout rootView, CardFrameBinding cardFrame,
      AppCompatImageButton btnClose, PhotoView photoView) {
    this.rootView = rootView;
    this.cardFrame = cardFrame;
    this.btnClose = btnClose;
    this.photoView = photoView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
