/*
 * Runs the intro flow: each MSG_INTRO_CONTINUE message advances pageIndex through three newly
 * created page fragments, swaps the container and hands the three intro ad types to the ad helpers
 * around each page. When the index passes the last page, or the intro was already shown, it marks
 * the intro as shown, saves app data and finishes. pageIndex is the state that showNextPage, the
 * lifecycle callbacks and the message handler share.
 */
package com.elmelin.chat.gp.ui.intro

import android.graphics.Bitmap
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FragmentUtils
import com.elmelin.chat.gp.R
import com.elmelin.chat.gp.common.msg.MsgAction
import com.elmelin.chat.gp.third.ad.core.AdManager
import com.elmelin.chat.gp.third.ad.model.AdType
import com.elmelin.chat.gp.third.ad.model.NativeAdUIType
import com.elmelin.chat.gp.ui.base.ActivityBase
import app.chat.ads.ChatAdUtils
import graph.AppGraph
import databinding.ActivityIntroBinding

class IntroActivity : ActivityBase<ActivityIntroBinding>() {
    fun showNextPage() {
        // After the third page pageIndex is 3, equal to pages.size, so the next continue ends the
        // intro.
        if (pageIndex >= pages.size) {
            AppGraph.getInstance().prefs.hasShowIntro = true
            AppGraph.saveAppData()
            ActivityUtils.finishActivity(
                this, -1, -1
            )
            return
        }

        var fragment = pages[pageIndex]
        // The first page is added to the empty container. Later pages replace it with a slide
        // animation and pass the previous page's ad type to AdManager.
        if (pageIndex == 0) {
            FragmentUtils.add(supportFragmentManager, fragment, R.id.fragmentContainerView)
        } else {
            FragmentUtils.replace(
                supportFragmentManager, fragment, R.id.fragmentContainerView, R.anim.slide_in_right, R.anim.slide_out_left
            )
            AdManager.instance.showAd(
                this,
                adTypes[(pageIndex - 1) % adTypes.size],
                NativeAdUIType.layout_mrec_mini,
                {}
            )
        }
        // For pageIndex 1, the showAd above gets adTypes[0], the top bar gets adTypes[1] and the
        // showAd below gets adTypes[2]; at index 2 the next type wraps to adTypes[0].
        ChatAdUtils.showAdIfAvailable(
            adTypes[pageIndex % adTypes.size].name,
            this,
            adTypes[pageIndex % adTypes.size],
            NativeAdUIType.layout_mrec_mini,
            binding.topBar.frameLayout
        )
        AdManager.instance.showAd(
            this,
            adTypes[(pageIndex + 1) % adTypes.size],
            NativeAdUIType.layout_mrec_mini,
            {}
        )
        pageIndex++
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityIntroBinding {
        return ActivityIntroBinding.inflate(inflater)
    }

    override fun initData() {
    }

    override fun initListeners() {
    }

    override fun onResume() {
        // pageIndex has already moved past the visible page, so after the first page this refills
        // the top bar with adTypes[1].
        if (paused) {
            ChatAdUtils.showAdIfAvailable(
                adTypes[pageIndex % adTypes.size].name,
                this,
                adTypes[pageIndex % adTypes.size],
                NativeAdUIType.layout_mrec_mini,
                binding.topBar.frameLayout
            )
        }
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        AdManager.instance.showAd(
            this,
            adTypes[pageIndex % adTypes.size],
            NativeAdUIType.layout_mrec_mini,
            {}
        )
    }

    override fun getLaunchBitmap(): Bitmap? {
        return null
    }

    val introMessageHandler = MsgAction { showNextPage() }
    var pageIndex: Int = 0

    override fun initViews() {
        // A completed intro moves the index to the end, so the showNextPage call below finishes
        // the activity at once.
        if (AppGraph.getInstance().prefs.hasShowIntro){
            pageIndex = pages.size
        }
        // The result code is set before showNextPage, so it is in place even when that call
        // finishes immediately.
        setResult(600)
        showNextPage()
        addMsgListener("MSG_INTRO_CONTINUE", introMessageHandler)
        AdManager.instance.attach(this)

        ChatAdUtils.showAdsSequentially(this, ChatAdUtils.nativeAdSpecs)
        registerBackPressHandler()
    }

    companion object {
        /** New page fragments on each read, so no screen reuses another's. */
        val pages get() = arrayOf<Fragment>(
            IntroPage1Fragment(),
            IntroPage2Fragment(),
            IntroPage3Fragment()
        )
        val adTypes = arrayOf(
            AdType.MREC_Intro_1,
            AdType.MREC_Intro_2,
            AdType.MREC_Intro_3
        )
    }
}
