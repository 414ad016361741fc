/*
 * Holds the album screen's views in final fields set once by the constructor, and getRoot returns
 * root so the screen can be handled as a ViewBinding. adCard, tabMain and tabHot are held as
 * objects of their own binding types rather than as views.
 */
package app.view.binding;

import android.view.View;

import androidx.appcompat.app.hct00i000ii_2;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Views of activity_girl_ablum, as GirlAlbumActivity looks them up. */
public final class AlbumViewHolder implements ViewBinding {
  public final ConstraintLayout root;
  public final CardFrameBinding adCard;
  public final AppCompatImageView imageView;
  public final ConstraintLayout imgGroup;
  /** The back bar (kind 23). */
  public final hct00i000ii_2 contentPanel;
  public final RecyclerView recyclerView;
  public final TextRowBinding tabMain;
  public final TextRowBinding tabHot;
  public final ConstraintLayout titleBar;

  /**
   * tabMain and tabHot share TextRowBinding, and root, imgGroup and titleBar share
   * ConstraintLayout. Swapping two of a kind at the call compiles but binds each field to the
   * wrong view, and nothing is checked for null.
   */
  public AlbumViewHolder(ConstraintLayout root, CardFrameBinding adCard, AppCompatImageView imageView,
      ConstraintLayout imgGroup, hct00i000ii_2 contentPanel, RecyclerView recyclerView,
      TextRowBinding tabMain, TextRowBinding tabHot, ConstraintLayout titleBar) {
    this.root = root;
    this.adCard = adCard;
    this.imageView = imageView;
    this.imgGroup = imgGroup;
    this.contentPanel = contentPanel;
    this.recyclerView = recyclerView;
    this.tabMain = tabMain;
    this.tabHot = tabHot;
    this.titleBar = titleBar;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
