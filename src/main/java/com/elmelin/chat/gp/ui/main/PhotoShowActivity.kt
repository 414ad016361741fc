/*
 * Shows a photo full screen in an activity that also hosts a native ad. inflateBinding binds the
 * layout by hand. initViews then shows the thumbnail at once and posts a PhotoShowTask with the
 * full image path to run 400 ms later. Taps on the photo go to an ActionDispatcher. Taps on the
 * background and on the close button go to PhotoClickListener instances that differ only in their
 * integer argument. getAdContainer hands the ad card's FrameLayout to the base class.
 */
package com.elmelin.chat.gp.ui.main

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout

import app.ad.launch.ActionDispatcher
import app.core.ImageLoaderUtils
import app.main.PhotoClickListener
import app.main.PhotoShowTask
import app.view.binding.CardFrameBinding
import app.view.binding.PhotoShowBinding
import viewutil.ViewFinder

import com.blankj.utilcode.util.ImageUtils
import com.github.chrisbanes.photoview.PhotoView
import com.elmelin.chat.gp.ui.base.ActivityBaseWithNativeAd

import t.sdk.api.R

class PhotoShowActivity : ActivityBaseWithNativeAd<PhotoShowBinding>() {
    companion object {
        const val START_INDEX = 0
    }

    override fun initViews() {
        firstLoad = false
        // These transition names let a shared-element transition pair these views with views of
        // the same name on the calling screen.
        binding.photoView.transitionName = "img_group"
        binding.btnClose.transitionName = "btn"
        val thumbImg = intent.getStringExtra("INTENT_KEY_THUMB_IMG")
        val artImg = intent.getStringExtra("INTENT_KEY_ART_IMG")
        // Fall back to the loader when the thumbnail is not a readable file
        val bitmap: Bitmap? = ImageUtils.getBitmap(thumbImg) ?: ImageLoaderUtils.loadAssetBitmap(thumbImg ?: "")
        if (bitmap != null) binding.photoView.setImageBitmap(bitmap)
        // A null extra becomes an empty path here, so PhotoShowTask never receives null.
        val showPhotoRunnable = PhotoShowTask(this, artImg ?: "")
        binding.photoView.postDelayed(showPhotoRunnable, 400)

        val action = ActionDispatcher(this, 17)
        binding.photoView.setOnViewTapListener(action)
        // Making the root clickable lets taps that miss the photo reach the root's listener.
        binding.root.isClickable = true
        binding.root.setOnClickListener(PhotoClickListener(this, 0))
    }

    override fun initData() {

    }

    override fun initListeners() {
        val clickListener = PhotoClickListener(this, 1)
        binding.btnClose.setOnClickListener(clickListener)
    }

    override fun getAdContainer(): FrameLayout {
        return binding.cardFrame.frameLayout
    }

    override fun inflateBinding(inflater: LayoutInflater): PhotoShowBinding {
        // Each lookup below first stores its ID in id, so the exception names the view that is
        // missing. For example, a layout without btnClose throws with the btnClose resource name.
        val view = inflater.inflate(R.layout.activity_chat_photo_show, null, false)
        var id = R.id.adBar
        val cardFrame = ViewFinder.findChildViewById(id, view)
        if (cardFrame != null) {
            val binding = CardFrameBinding.bind(cardFrame)
            id = R.id.btnClose
            val btnClose = ViewFinder.findChildViewById(id, view) as AppCompatImageButton?
            if (btnClose != null) {
                id = R.id.imgMain
                val photoView = ViewFinder.findChildViewById(id, view) as PhotoView?
                if (photoView != null) {
                    return PhotoShowBinding(
                        view as ConstraintLayout, binding, btnClose, photoView
                    )
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
