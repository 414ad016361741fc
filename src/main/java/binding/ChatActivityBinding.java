/*
 * Holds the chat screen's views in final fields filled once by the constructor, with getRoot
 * returning rootView so the screen can be passed around as a ViewBinding. Field names often differ
 * from the layout ids, so the field comments are the way to match a field to its id. Nothing is
 * checked for null, so each field is whatever the caller passed.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.hct00i000ii_2;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.view.binding.CardFrameBinding;

/** Views of activity_chat, in the order ChatActivity passes them (ids in comments). */
public final class ChatActivityBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  /** Photo, Profile and Selfie: the function buttons above the input. */
  public final ConstraintLayout photoButton;
  /**
   * profile has the same ConstraintLayout type as photoButton and selfie, so only argument
   * position keeps the three function buttons apart.
   */
  public final ConstraintLayout profile;
  public final ConstraintLayout selfie;
  /** adBar */
  public final CardFrameBinding cardFrame;
  /** badgeTxt: chats left. */
  public final AppCompatButton leftCountText;
  /** bg */
  public final AppCompatImageView bgImage;
  public final AppCompatImageButton btnAlbum;
  /** btnBack: the back bar (kind 23). */
  public final hct00i000ii_2 bottomBar;
  /** btnBigBox and btnBigBoxClose: the big pro offer and its close button. */
  public final FrameLayout proBanner;
  public final ImageButton closeArea;
  public final AppCompatImageButton btnReport;
  /** btnSend */
  public final AppCompatImageButton sendButton;
  /** btnSmallBox: the small gift box. */
  public final ImageButton giftButton;
  public final RecyclerView chatList;
  /**
   * funcGroup and proEntry are both LinearLayout, another pair the compiler can't tell apart at
   * the call.
   */
  public final LinearLayout funcGroup;
  /** iapGroup */
  public final LinearLayout proEntry;
  /** iptContent */
  public final EditText inputText;
  /** txtTitle: the girl's name. */
  public final AppCompatTextView nameText;

  /**
   * Arguments are stored in the order received. closeArea and giftButton are both ImageButton, and
   * btnAlbum, btnReport and sendButton are all AppCompatImageButton, so swapping two of a kind
   * compiles yet attaches clicks to the wrong button.
   */
  public ChatActivityBinding(ConstraintLayout rootView, ConstraintLayout photoButton,
      ConstraintLayout profile, ConstraintLayout selfie, CardFrameBinding cardFrame,
      AppCompatButton leftCountText, AppCompatImageView bgImage, AppCompatImageButton btnAlbum,
      hct00i000ii_2 bottomBar, FrameLayout proBanner, ImageButton closeArea,
      AppCompatImageButton btnReport, AppCompatImageButton sendButton, ImageButton giftButton,
      RecyclerView chatList, LinearLayout funcGroup, LinearLayout proEntry, EditText inputText,
      AppCompatTextView nameText) {
    this.rootView = rootView;
    this.photoButton = photoButton;
    this.profile = profile;
    this.selfie = selfie;
    this.cardFrame = cardFrame;
    this.leftCountText = leftCountText;
    this.bgImage = bgImage;
    this.btnAlbum = btnAlbum;
    this.bottomBar = bottomBar;
    this.proBanner = proBanner;
    this.closeArea = closeArea;
    this.btnReport = btnReport;
    this.sendButton = sendButton;
    this.giftButton = giftButton;
    this.chatList = chatList;
    this.funcGroup = funcGroup;
    this.proEntry = proEntry;
    this.inputText = inputText;
    this.nameText = nameText;
  }

  /**
   * Returns the same rootView object given to the constructor, not a copy.
   */
  @Override
  public View getRoot() {
    return rootView;
  }
}
