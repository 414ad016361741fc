/*
 * Base activity that shows a native ad. The first time the window gains focus, it asks AdManager
 * to show an ad; later focus gains and resumes after a pause refresh the ad into getAdContainer().
 * Each pause preloads the next ad. setAdType switches the ad slot and looks up its UI layout in
 * ChatAdUtils.nativeAdSpecs.
 */
package com.elmelin.chat.gp.ui.base

import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.elmelin.chat.gp.third.ad.core.AdManager
import com.elmelin.chat.gp.third.ad.model.AdType
import com.elmelin.chat.gp.third.ad.model.NativeAdUIType
import app.chat.ads.ChatAdUtils
import app.dispatch.NativeAdInvoker

/**
 * Description : Activity基类
 * 提供请求广告的机制
 */
abstract class ActivityBaseWithNativeAd<T : ViewBinding> : ActivityBase<T>() {

    abstract fun getAdContainer(): FrameLayout?

    protected var firstLoad: Boolean = true
    private var adType = AdType.MREC_Intro_1
    /**
     * Set by setAdType from the first nativeAdSpecs entry whose adType matches.
     */
    private var adUiType: NativeAdUIType? = NativeAdUIType.layout_mrec_mini

    override fun initViews() {
    }

    override fun initData() {
    }

    override fun initListeners() {
    }

    override fun onWindowFocus() {
        if (firstLoad) {
            firstLoad = false
            (AdManager.holder.value as AdManager).showNativeAd(
                this,
                this::class.java.simpleName,
                NativeAdInvoker(this),
                NativeAdInvoker(this)
            )
        } else {
            refreshAd()
        }
    }

    fun refreshAd() {
        ChatAdUtils.showAdIfAvailable(
            this.javaClass.simpleName,
            this,
            adType,
            adUiType!!,
            getAdContainer()
        )
    }

    fun setAdType(adType: AdType) {
        this.adType = adType
        adUiType = ChatAdUtils.nativeAdSpecs.firstOrNull {
            it.adType == adType
        }?.uiType
    }

    override fun onPause() {
        super.onPause()
        //加载下一条广告
        ChatAdUtils.loadAd(this, adType, adUiType!!)
    }

    override fun onResume() {
        // This runs before super.onResume clears paused, so only a resume that follows onPause
        // refreshes the ad.
        if (paused) {
            refreshAd()
        }
        super.onResume()
    }

}
