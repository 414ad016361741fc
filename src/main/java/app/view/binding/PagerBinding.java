/*
 * Holds typed references to a paged screen: a ViewPager2 with a DotsIndicator and its row, several
 * images and text views, a button, a toolbar and two nested bindings. The constructor stores each
 * reference as given, and getRoot returns the ConstraintLayout root.
 */
package app.view.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class PagerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView badge;

  public final AppCompatTextView captionText;

  public final DotsIndicator dots;

  public final LinearLayout dotsRow;

  /**
   * header and tabs are nested bindings for included layouts; their own fields expose the views
   * inside.
   */
  public final CardFrameBinding header;

  public final AppCompatImageView icon;

  public final AppCompatButton button;

  public final ViewPager2 pager;

  /**
   * primaryImage and secondaryImage share a type, so only their constructor positions decide which
   * view each field points to.
   */
  public final com.bumptech.glide.load.engine.hct00i0000Ii0_2 primaryImage;

  public final com.bumptech.glide.load.engine.hct00i0000Ii0_2 secondaryImage;

  public final AppCompatTextView subtitleText;

  public final LottieFrameBinding tabs;

  public final androidx.appcompat.app.hct00i000ii_2 toolbar;

  public final AppCompatTextView titleText;

  /**
   * Fifteen positional arguments in an order unlike the fields; the last three are all
   * AppCompatTextView (captionText, subtitleText, titleText), and badge and icon are both
   * AppCompatImageView, so misordering any of these compiles without warning.
   */
  public PagerBinding(ConstraintLayout rootView, CardFrameBinding header,
      AppCompatImageView badge, AppCompatButton button, AppCompatImageView icon,
      androidx.appcompat.app.hct00i000ii_2 toolbar, ViewPager2 pager,
      com.bumptech.glide.load.engine.hct00i0000Ii0_2 primaryImage,
      com.bumptech.glide.load.engine.hct00i0000Ii0_2 secondaryImage, LottieFrameBinding tabs,
      LinearLayout dotsRow, DotsIndicator dots, AppCompatTextView captionText,
      AppCompatTextView subtitleText, AppCompatTextView titleText) {
    this.rootView = rootView;
    this.badge = badge;
    this.captionText = captionText;
    this.dots = dots;
    this.dotsRow = dotsRow;
    this.header = header;
    this.icon = icon;
    this.button = button;
    this.pager = pager;
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
    this.subtitleText = subtitleText;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
