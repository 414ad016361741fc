/*
 * First intro page: plays a bundled video on a loop in the binding's VideoView and pauses and
 * resumes it with the fragment. It also makes the two text views clickable, with
 * ButtonClickListener given 0 and 1.
 */
package com.elmelin.chat.gp.ui.intro

import com.elmelin.chat.gp.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.blankj.utilcode.util.AppUtils
import app.view.binding.VideoViewBinding
import app.core.FeedbackHelper
import app.ui.listener.ButtonClickListener

class IntroPage1Fragment : BaseIntroPageFragment<VideoViewBinding>() {
    override fun GetNextButton(): Button? {
        return binding.button
    }

    override fun initViews() {
        // super sets the root layout and the next-button listener; GetNextButton reads binding, so
        // the binding must already be inflated.
        super.initViews()

        binding.primaryText.let {
            it.isClickable = true
            it.setOnClickListener(ButtonClickListener(0))
        }
        binding.secondaryText.let {
            it.isClickable = true
            it.setOnClickListener(ButtonClickListener(1))
        }

        // The android.resource URI, built from the package name and the raw resource id, lets
        // VideoView play the bundled file.
        val videoPath = "android.resource://" + AppUtils.getAppPackageName() + "/" + R.raw.g_v_p1
        binding.videoView.let {
            it.setVideoPath(videoPath)
            it.start()
            // Restart playback when the video ends so it loops
            it.setOnCompletionListener { player -> player.start() }
        }
    }

    override fun onPause() {
        super.onPause()
        binding.videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.videoView.start()
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): VideoViewBinding {
        return VideoViewBinding.inflate(inflater)
    }

    companion object {
        @JvmStatic
        fun onPrivacyClick(view: View) = FeedbackHelper.openLink("https://legal.example/privacy", true)

        @JvmStatic
        fun onTermsClick(view: View) = FeedbackHelper.openLink("https://legal.example/terms", true)
    }
}
