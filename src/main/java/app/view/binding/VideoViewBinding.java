/*
 * Inflates the fragment_intro_page1 layout and exposes its button, VideoView and two text views as
 * fields. inflate looks the children up in a fixed order and returns a binding only when all four
 * are present. Otherwise it throws NullPointerException naming the first id it could not find. The
 * constructor can also be called directly with views that were found elsewhere.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elmelin.chat.gp.R;

import viewutil.ViewFinder;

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

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Inflates fragment_intro_page1: intro video, Next button and the two legal links. */
  @NonNull
  public static VideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root is not attached anywhere and gets no layout params
    // from a container, so the caller must add getRoot to a parent later.
    View root = inflater.inflate(R.layout.fragment_intro_page1, null, false);
    int id;
    missingId: {
      // id is set before each lookup so that it already names the missing view on break. For
      // example, if btn_next resolves but intro_video does not, id holds intro_video when the
      // throw runs.
      id = R.id.btn_next;
      AppCompatButton button = (AppCompatButton) ViewFinder.findChildViewById(id, root);
      if (button == null) {
        break missingId;
      }
      id = R.id.intro_video;
      VideoView videoView = (VideoView) ViewFinder.findChildViewById(id, root);
      if (videoView == null) {
        break missingId;
      }
      id = R.id.txtPrivacy;
      AppCompatTextView primaryText = (AppCompatTextView) ViewFinder.findChildViewById(id, root);
      if (primaryText == null) {
        break missingId;
      }
      id = R.id.txtTerms;
      AppCompatTextView secondaryText = (AppCompatTextView) ViewFinder.findChildViewById(id, root);
      if (secondaryText == null) {
        break missingId;
      }
      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // fails with ClassCastException here.
      return new VideoViewBinding((ConstraintLayout) root, button, videoView, primaryText,
          secondaryText);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // exception message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
