/*
 * Wraps the inflated activity_intro layout: inflate builds the view tree and hands it to bind,
 * which finds the ad bar and the page container by id and throws when either is absent. The ad bar
 * is then bound in turn as a CardFrameBinding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.elmelin.chat.gp.R;

import app.view.binding.CardFrameBinding;
import viewutil.ViewFinder;

/** Views of activity_intro: the ad bar and the container the intro pages go in. */
public final class ActivityIntroBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final CardFrameBinding topBar;
  public final FragmentContainerView fragmentContainerView;

  public ActivityIntroBinding(ConstraintLayout rootView, CardFrameBinding topBar,
      FragmentContainerView fragmentContainerView) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.fragmentContainerView = fragmentContainerView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivityIntroBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityIntroBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so the returned root is the
    // layout's own view; with attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityIntroBinding bind(View rootView) {
    int id;
    // id always holds the lookup under way, so breaking out of this block names the exact id that
    // was not found in the exception message.
    missingId: {
      id = R.id.adBar;
      View adBar = ViewFinder.findChildViewById(id, rootView);
      if (adBar == null) {
        break missingId;
      }
      CardFrameBinding topBar = CardFrameBinding.bind(adBar);
      id = R.id.fragmentContainerView;
      FragmentContainerView pages = (FragmentContainerView) ViewFinder.findChildViewById(id, rootView);
      if (pages == null) {
        break missingId;
      }
      return new ActivityIntroBinding((ConstraintLayout) rootView, topBar, pages);
    }
    // getResourceName gives the full package:type/name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
