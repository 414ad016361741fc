/*
 * Binds a content panel by looking up each required child view under a given root and packaging
 * the results into one object. bind checks the views in a fixed order, stops at the first one that
 * is absent, and reports that view's resource name in a NullPointerException. On success it calls
 * the constructor, which only stores references, and getRoot then returns the root cast to
 * ConstraintLayout. The header child is handed on to CardFrameBinding.bind, so its inner views are
 * checked there.
 */
package app.view.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.elmelin.chat.gp.ui.widget.OutlinedTextView;

import t.sdk.api.R;
import viewutil.ViewFinder;

public final class ContentPanelBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final CardView card;

  public final View bottom;

  public final CardFrameBinding header;

  public final AppCompatImageView icon;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout footerLayout;

  public final OutlinedTextView outlinedText;

  public final FrameLayout frame;

  public final AppCompatTextView titleText;

  public final FlexboxLayout tagsLayout;

  public ContentPanelBinding(ConstraintLayout rootView, CardFrameBinding header,
      AppCompatImageView icon, View bottom, ConstraintLayout contentLayout,
      ConstraintLayout footerLayout, CardView card, FlexboxLayout tagsLayout,
      FrameLayout frame, AppCompatTextView titleText, OutlinedTextView outlinedText) {
    this.rootView = rootView;
    this.card = card;
    this.bottom = bottom;
    this.header = header;
    this.icon = icon;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.outlinedText = outlinedText;
    this.frame = frame;
    this.titleText = titleText;
    this.tagsLayout = tagsLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a ConstraintLayout and each found child must have the type it
   * is cast to, otherwise a ClassCastException escapes instead of the missing-view error.
   */
  public static ContentPanelBinding bind(View rootView) {
    int id;
    // Each null check breaks out of this labelled block to the throw below; id is set just before
    // every lookup, so it names the view that failed.
    missingId: {
      id = R.id.adBar;
      View header = ViewFinder.findChildViewById(R.id.adBar, rootView);
      if (header == null) {
        break missingId;
      }
      CardFrameBinding bindingHeader = CardFrameBinding.bind(header);

      id = R.id.bg;
      AppCompatImageView icon = (AppCompatImageView) ViewFinder.findChildViewById(R.id.bg, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.bottom;
      View bottom = ViewFinder.findChildViewById(R.id.bottom, rootView);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btn_album;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findChildViewById(R.id.btn_album, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      ConstraintLayout footerLayout = (ConstraintLayout) ViewFinder.findChildViewById(R.id.btn_yes, rootView);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.cardRoot;
      CardView card = (CardView) ViewFinder.findChildViewById(R.id.cardRoot, rootView);
      if (card == null) {
        break missingId;
      }

      id = R.id.labelGroup1;
      FlexboxLayout tagsLayout = (FlexboxLayout) ViewFinder.findChildViewById(R.id.labelGroup1, rootView);
      if (tagsLayout == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a wrongly typed root fails only after the first
      // seven children have been found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.space;
      FrameLayout frame = (FrameLayout) ViewFinder.findChildViewById(R.id.space, rootView);
      if (frame == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      AppCompatTextView titleText = (AppCompatTextView) ViewFinder.findChildViewById(R.id.txtDesc, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.txtName;
      OutlinedTextView outlinedText = (OutlinedTextView) ViewFinder.findChildViewById(R.id.txtName, rootView);
      if (outlinedText == null) {
        break missingId;
      }

      // Arguments follow the constructor's positional order, not the lookup order: tagsLayout and
      // frame come after card, and titleText precedes outlinedText.
      return new ContentPanelBinding(rootLayout, bindingHeader, icon, bottom, contentLayout,
          footerLayout, card, tagsLayout, frame, titleText, outlinedText);
    }
    // Reached only through a break. If the lookup for R.id.bottom returns null, id still holds
    // R.id.bottom and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
