/*
 * Holds the in-app web screen's views in final fields set once by the constructor, with getRoot
 * returning rootView for the ViewBinding contract.
 */
package app.view.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;

/** Views of activity_inner_web: the title bar and the web view. */
public final class InnerWebActivityBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final ConstraintLayout layout;
  public final TitleBar title;
  public final WebView webView;

  /**
   * rootView and layout share the ConstraintLayout type, so only their position in the call tells
   * them apart.
   */
  public InnerWebActivityBinding(ConstraintLayout rootView, ConstraintLayout layout, TitleBar title,
      WebView webView) {
    this.rootView = rootView;
    this.layout = layout;
    this.title = title;
    this.webView = webView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
