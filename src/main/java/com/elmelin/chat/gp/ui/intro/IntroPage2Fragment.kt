/*
 * Runs the second intro page, which cycles through the girls from GirlManager, showing each one's
 * background image in turn every two seconds, and unlocks the girl on screen when the user presses
 * next. initViews takes a snapshot of the girl list and posts the first ShowNext. Each ShowNext
 * picks a girl by curIndex, hands it to Refresh and reschedules itself on the root view. Refresh
 * starts an image load only when the girl changes, and that load's ActionDispatcher later calls
 * back into refreshBgAnimation. curInfo is shared between this cycle and OnClickNext, so the girl
 * that gets unlocked is whichever one the cycle last selected.
 */
package com.elmelin.chat.gp.ui.intro

import com.elmelin.chat.gp.R
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ad.launch.ActionDispatcher
import app.chat.ads.ChatAdUtils
import app.view.binding.ButtonPanelBinding
import com.blankj.utilcode.util.CollectionUtils
import com.elmelin.chat.gp.server.model.GirlInfo
import com.elmelin.chat.gp.third.remote.model.AIConfig
import com.elmelin.chat.gp.ui.widget.GradientStrokeTextView
import app.anim.AnimationEndListener
import app.girls.GirlManager
import util.ViewFinder

/**
 * Comment : 首页引导页2
 */
class IntroPage2Fragment : BaseIntroPageFragment<ButtonPanelBinding>() {

    /**
     * Counts ShowNext ticks and is never reset. It is mapped onto the list by modulo, so it can
     * grow past the list size.
     */
    var curIndex = 0
    /**
     * The girl whose background was last requested. It stays null until the first posted ShowNext
     * runs, or for good if the list is empty.
     */
    private var curInfo: GirlInfo? = null
    private var girllist: List<GirlInfo>? = null


    @SuppressLint("ClickableViewAccessibility")
    override fun initViews() {
        super.initViews()
        // The list is read once here. Girls that GirlManager adds later are not cycled until the
        // views are initialised again.
        girllist = GirlManager.instance.getGirls()
        // Posting defers the first tick until after initViews returns, so the binding is fully set
        // up before any image load starts.
        binding!!.root.post {
            ShowNext()
        }
    }

    private fun Refresh(girlInfo: GirlInfo?) {
        // This is a reference comparison. With a one-girl list, every tick after the first finds
        // the same instance and skips reloading the image.
        if (curInfo !== girlInfo) {
            curInfo = girlInfo
            RefreshBg(girlInfo)
        }
    }

    private fun RefreshBg(girlInfo: GirlInfo?) {
        val activity = activity
        if (activity != null) {
            val aiconfig: AIConfig? = ChatAdUtils.getAiConfig()
            // The image is loaded into binding.icon with dispatcher kind 2. Nothing here fades the
            // image in; the fade is left to that dispatcher.
            ChatAdUtils.loadGirlImageWithFlag(
                activity,
                girlInfo!!,
                GirlInfo.GirlImgType.bg,
                binding!!.icon,
                false,
                ActionDispatcher(this, 2)
            )
        }
    }

    private fun refreshBgAnimation() {
        val view: View = binding!!.icon
        // Fades the icon from half opacity up to full, linearly over 200 ms. The end listener does
        // nothing.
        val alphaAnimation = AlphaAnimation(0.5f, 1.0f)
        alphaAnimation.interpolator = LinearInterpolator()
        alphaAnimation.duration = 200
        alphaAnimation.setAnimationListener(AnimationEndListener {})
        view.startAnimation(alphaAnimation)
    }

    // Shows the next girl's background and schedules the following one two seconds later
    @SuppressLint("NotifyDataSetChanged")
    private fun ShowNext() {
        // The cycle stops for good once the fragment is detached or its activity is destroyed,
        // because no further tick is posted.
        if (activity != null && !requireActivity().isDestroyed) {
            if (!CollectionUtils.isEmpty(girllist)) {
                // With three girls, curIndex values 0, 1, 2, 3 pick list positions 0, 1, 2, 0.
                Refresh(girllist!![curIndex % girllist!!.size])
                binding!!.root.postDelayed({
                    ShowNext()
                }, 2000)
                // The increment runs before the delayed tick fires, so the next tick reads the
                // advanced index.
                curIndex++
            }
        }
    }

    override fun GetNextButton(): Button? {
        return binding!!.actionButton
    }

    companion object {
        /** ActionDispatcher kind 2: the girl's background has loaded, so it fades in. */
        @JvmStatic
        fun invokeRefreshBg(fragment: IntroPage2Fragment) = fragment.refreshBgAnimation()
    }

    override fun OnClickNext() {
        super.OnClickNext()

        // Unlocks only the girl currently shown. If no tick has run yet, curInfo is null and
        // nothing is unlocked.
        curInfo?.let { GirlManager.unlockGirl(it) }

    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ButtonPanelBinding {
        val view = inflater.inflate(R.layout.fragment_intro_page2, null, false)
        // id is updated before each lookup, so when a lookup fails it still holds the ID of the
        // view that was missing.
        var id = R.id.bg
        run {
            val icon = ViewFinder.findChild(R.id.bg, view) as AppCompatImageView? ?: return@run
            id = R.id.bottomGroup
            ViewFinder.findChild(R.id.bottomGroup, view) as ConstraintLayout? ?: return@run
            id = R.id.bottom_info_group
            ViewFinder.findChild(R.id.bottom_info_group, view) as ConstraintLayout? ?: return@run
            id = R.id.btn_next
            val btnNext = ViewFinder.findChild(R.id.btn_next, view) as AppCompatButton? ?: return@run
            id = R.id.imageView10
            ViewFinder.findChild(R.id.imageView10, view) as AppCompatImageView? ?: return@run
            id = R.id.imageView14
            ViewFinder.findChild(R.id.imageView14, view) as AppCompatImageView? ?: return@run
            id = R.id.imageView21
            ViewFinder.findChild(R.id.imageView21, view) as AppCompatImageView? ?: return@run
            id = R.id.imageView22
            ViewFinder.findChild(R.id.imageView22, view) as AppCompatImageView? ?: return@run
            id = R.id.imageView23
            ViewFinder.findChild(R.id.imageView23, view) as AppCompatImageView? ?: return@run
            id = R.id.linearLayout2
            ViewFinder.findChild(R.id.linearLayout2, view) as LinearLayout? ?: return@run
            val root = view as ConstraintLayout
            id = R.id.txtAccept
            ViewFinder.findChild(R.id.txtAccept, view) as AppCompatTextView? ?: return@run
            id = R.id.txtAnd
            ViewFinder.findChild(R.id.txtAnd, view) as AppCompatTextView? ?: return@run
            id = R.id.txtHint
            ViewFinder.findChild(R.id.txtHint, view) as AppCompatTextView? ?: return@run
            id = R.id.txtPrivacy
            ViewFinder.findChild(R.id.txtPrivacy, view) as AppCompatTextView? ?: return@run
            id = R.id.txtTerms
            ViewFinder.findChild(R.id.txtTerms, view) as AppCompatTextView? ?: return@run
            id = R.id.txtTitle
            ViewFinder.findChild(R.id.txtTitle, view) as GradientStrokeTextView? ?: return@run
            // Only root, icon and btnNext go into the binding. The other lookups just check that
            // the layout contains those views.
            return ButtonPanelBinding(root, icon, btnNext)
        }
        val resourceName = view.resources.getResourceName(id)
        // If, for example, txtHint is absent, the exception message names txtHint's resource.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


}
