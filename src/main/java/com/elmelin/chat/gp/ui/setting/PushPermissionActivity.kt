/*
 * Shows a push-permission prompt over the unlocked girl's "bg" image, with a native ad in the
 * adBar frame. initViews starts loading the image into the bg view. initListeners reads the stored
 * hasEnablePush flag once to pick the label text and whether the card is shown, and it attaches
 * three listener instances told apart by 0, 1 and 2. hideHintDelayed hides the avatar view at once
 * and posts a task to run after two seconds, and getLaunchBitmap converts whatever the bg view
 * shows at that moment into a bitmap.
 */
package com.elmelin.chat.gp.ui.setting

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.chat.ads.ChatAdUtils
import app.chat.ads.DeferredTask
import app.view.binding.CardFrameBinding
import app.view.binding.CardPanelBinding
import app.ui.callbacks.PushPermissionClickListener
import com.blankj.utilcode.util.ImageUtils
import com.elmelin.chat.gp.server.model.GirlInfo
import com.elmelin.chat.gp.ui.base.ActivityBaseWithNativeAd
import app.girls.GirlManager
import app.girls.PrefsHolder
import t.sdk.api.R
import views.ViewLookup

class PushPermissionActivity : ActivityBaseWithNativeAd<CardPanelBinding>() {

    override fun initViews() {
        val defaultAiConfig = ChatAdUtils.aiConfig
        // The lookup is nullable; the !! below throws NullPointerException if no girl is unlocked,
        // so this screen needs one.
        val unlockedGirl =
            GirlManager.instance.getUnlockedGirl()
        // Fills io (the bg view) with the "bg" image. getLaunchBitmap later reads from this same
        // view.
        ChatAdUtils.loadGirlImageWithFlag(
            this,
            unlockedGirl!!,
            GirlInfo.GirlImgType.bg,
            binding.io,
            false,
            null)
    }

    override fun initData() {}

    override fun initListeners() {
        // Read once here; a change to the preference while the screen is open does not update the
        // label or the card.
        val hasEnablePush = PrefsHolder.instance.get().prefs.hasEnablePush
        binding.label.setClickable(true)
        // true selects push_permission_btn_ok_off, and false selects push_permission_btn_not_now.
        val title = if (hasEnablePush) R.string.push_permission_btn_ok_off else R.string.push_permission_btn_not_now
        binding.label.setText(title)
        // The same listener class serves the label, the toolbar layout and the button, created
        // with this activity and 0, 1 and 2 respectively.
        binding.label.setOnClickListener(PushPermissionClickListener(this, 0))
        (binding.toolbar.hct000i00000I0 as LinearLayout).setOnClickListener(PushPermissionClickListener(this, 1))
        // The card is hidden when push is already enabled and shown otherwise.
        val visibility = if (hasEnablePush) View.GONE else View.VISIBLE
        binding.card.setVisibility(visibility)
        binding.button.setOnClickListener(PushPermissionClickListener(this, 2))
        // Called last, after all listeners are attached.
        this.hideHintDelayed()
    }

    override fun getAdContainer(): FrameLayout {
        return binding.header.frameLayout
    }

    // Binds the layout; fails with the resource name of the first required view that is missing.
    override fun inflateBinding(layoutInflater: LayoutInflater): CardPanelBinding {
        val view = layoutInflater.inflate(R.layout.activity_push_permission, null, false)
        // i always holds the ID being checked, so the error after the nested ifs names the first
        // missing view in this order: adBar, bg, bottomBtns, btn_buy, btn_buy_light, btnClose,
        // btnGroup, btnNoNow, then the presence-only checks.
        var i = R.id.adBar
        val frameView = ViewLookup.findChildViewById(R.id.adBar, view)
        if (frameView != null) {
            val frame = CardFrameBinding.bindFrame(frameView)
            i = R.id.bg
            val imageView = ViewLookup.findChildViewById(R.id.bg, view) as AppCompatImageView?
            if (imageView != null) {
                i = R.id.bottomBtns
                if (ViewLookup.findChildViewById(R.id.bottomBtns, view) as ConstraintLayout? != null) {
                    i = R.id.btn_buy
                    val button = ViewLookup.findChildViewById(R.id.btn_buy, view) as AppCompatButton?
                    if (button != null) {
                        i = R.id.btn_buy_light
                        val imageView2 = ViewLookup.findChildViewById(R.id.btn_buy_light, view) as AppCompatImageView?
                        if (imageView2 != null) {
                            i = R.id.btnClose
                            val btnClose = ViewLookup.findChildViewById(R.id.btnClose, view)
                            if (btnClose != null) {
                                val closeLayout = btnClose as LinearLayout
                                // The btnClose LinearLayout is passed in both the first and the
                                // third position, and the result becomes the binding's toolbar
                                // field.
                                val toolbar = androidx.appcompat.app.hct00i000ii_2(closeLayout, 23, closeLayout, false)
                                i = R.id.btnGroup
                                val cardView = ViewLookup.findChildViewById(R.id.btnGroup, view) as CardView?
                                if (cardView != null) {
                                    i = R.id.btnNoNow
                                    val textView = ViewLookup.findChildViewById(R.id.btnNoNow, view) as AppCompatTextView?
                                    if (textView != null) {
                                        i = R.id.imageView17
                                        // This check and those for imgBottomLight, linearLayout4,
                                        // root, textView14, topBar and topEdge only confirm that
                                        // the view exists; none of these views is kept in the
                                        // binding.
                                        if (ViewLookup.findChildViewById(R.id.imageView17, view) as AppCompatImageView? != null) {
                                            i = R.id.imgBottomLight
                                            if (ViewLookup.findChildViewById(R.id.imgBottomLight, view) as AppCompatImageView? != null) {
                                                i = R.id.linearLayout4
                                                if (ViewLookup.findChildViewById(R.id.linearLayout4, view) as ConstraintLayout? != null) {
                                                    // The root cast runs only after linearLayout4 is
                                                    // found, so a root that is not a ConstraintLayout
                                                    // surfaces here as ClassCastException instead of the
                                                    // missing-view error.
                                                    val constraintLayout = view as ConstraintLayout
                                                    i = R.id.root
                                                    if (ViewLookup.findChildViewById(R.id.root, view) as ConstraintLayout? != null) {
                                                        i = R.id.textView14
                                                        if (ViewLookup.findChildViewById(R.id.textView14, view) as AppCompatTextView? != null) {
                                                            i = R.id.topBar
                                                            if (ViewLookup.findChildViewById(R.id.topBar, view) as ConstraintLayout? != null) {
                                                                i = R.id.topEdge
                                                                if (ViewLookup.findChildViewById(R.id.topEdge, view) as ConstraintLayout? != null) {
                                                                    val cardPanelBinding = CardPanelBinding(
                                                                        constraintLayout,
                                                                        frame,
                                                                        imageView,
                                                                        button,
                                                                        imageView2,
                                                                        toolbar,
                                                                        cardView,
                                                                        textView,
                                                                    )
                                                                    return cardPanelBinding
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returns null; a missing btnNoNow, for example, leaves i
        // equal to R.id.btnNoNow, and the message ends in ":id/btnNoNow".
        val resourceName2 = view.getResources().getResourceName(i)
        throw NullPointerException(
            String.format(
                "Missing required view with ID: %s",
                resourceName2
            )
        )
    }

    fun hideHintDelayed() {
        // The thumbnail (avatar, the light sweep) is hidden at once, before the delayed task is
        // scheduled.
        binding.avatar.visibility = View.GONE
        // Created with this activity and the int 7, then posted through the button so it runs on
        // the main thread 2000 ms later, two seconds after initListeners.
        val task = DeferredTask(this, 7)
        binding.button.postDelayed(task, 2000)
    }

    /**
     * If this is called before the image load started in initViews completes, io may hold no
     * drawable or an earlier one, so the bitmap may not be the girl's "bg" image.
     */
    override fun getLaunchBitmap(): Bitmap? {
        // Taken from whatever io displays now, so the result depends on the image load started
        // in initViews.
        val bitmap = ImageUtils.drawable2Bitmap(binding.io.drawable)
        return bitmap
    }
}
