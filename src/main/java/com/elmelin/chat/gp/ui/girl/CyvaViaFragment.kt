/*
 * Shows one girl card in one of four size variants and, only for the Full variant with hasAd set,
 * runs an MREC ad slot in the card header. initInfo must run before the binding is created,
 * because getBinding picks the layout from uiType and initViews passes girlInfo and uiType to
 * CyvaViaBinder.bindCard. The ad is shown when the views are set up or the fragment becomes
 * visible again, and a new ad load is requested when it is hidden or destroyed.
 */
package com.elmelin.chat.gp.ui.girl

import com.elmelin.chat.gp.R
import android.view.LayoutInflater
import android.view.ViewGroup

import com.blankj.utilcode.util.ViewUtils
import com.elmelin.chat.gp.server.model.GirlInfo
import com.elmelin.chat.gp.third.ad.model.AdType
import com.elmelin.chat.gp.third.ad.model.NativeAdUIType
import com.elmelin.chat.gp.ui.base.FragmentBase

import app.view.binding.ContentPanelBinding

import app.chat.ads.ChatAdUtils

class CyvaViaFragment : FragmentBase<ContentPanelBinding>() {
    enum class Type {
        Full,
        Big,
        Small,
        Mini
    }
    /**
     * Defaults to false, so every ad call below is skipped unless initInfo turns it on.
     */
    private var hasAd = false
    lateinit var girlInfo: GirlInfo
    private lateinit var uiType: Type

    /**
     * Must be called before the fragment creates its binding, since girlInfo and uiType are
     * lateinit and reading them earlier throws UninitializedPropertyAccessException.
     */
    fun initInfo(girlInfo: GirlInfo, uiType: Type, hasAd: Boolean) {
        this.girlInfo = girlInfo
        this.uiType = uiType
        this.hasAd = hasAd
    }

    override fun initViews() {
        // With no attached activity, neither the card nor the ad is bound.
        activity?.let { activity ->
            CyvaViaBinder.bindCard(
                activity,
                girlInfo,
                uiType,
                binding,
                arrayListOf()
            )
            // The ad goes into binding.header.frameLayout, and only when the variant is Full with hasAd.
            if (uiType == Type.Full && hasAd) {
                val aiConfig = ChatAdUtils.defaultAiConfig
                ChatAdUtils.showAdIfAvailable(
                    "MREC_Detail",
                    activity,
                    AdType.MREC_Detail,
                    NativeAdUIType.layout_mrec_mini,
                    binding.header.frameLayout
                )
            }
        }

    }

    /**
     * Uses the same Full-with-hasAd check as the show calls and asks ChatAdUtils to load another
     * MREC_Detail ad with the same layout before the base teardown runs.
     */
    override fun onDestroy() {
        if (uiType == Type.Full && hasAd) {
            activity?.let {
                val aiConfig = ChatAdUtils.defaultAiConfig
                ChatAdUtils.loadAd(it, AdType.MREC_Detail, NativeAdUIType.layout_mrec_mini)
            }
        }
        super.onDestroy()
    }

    /**
     * Hiding requests a new load and showing again puts the ad back into the header frame, so the
     * two branches mirror onDestroy and initViews.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (uiType != Type.Full || !hasAd) {
            return
        }
        activity?.let {
            if (hidden) {
                val aiConfig = ChatAdUtils.defaultAiConfig
                ChatAdUtils.loadAd(it, AdType.MREC_Detail, NativeAdUIType.layout_mrec_mini)
            } else {
                val aiConfig = ChatAdUtils.defaultAiConfig
                ChatAdUtils.showAdIfAvailable(
                    "MREC_Detail",
                    it,
                    AdType.MREC_Detail,
                    NativeAdUIType.layout_mrec_mini,
                    binding.header.frameLayout
                )
            }
        }
    }

    /**
     * The when covers all four Type constants, so it needs no else branch; the view comes from
     * layoutId2View, and inflater and container are not used.
     */
    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ContentPanelBinding {
        return ContentPanelBinding.bind(
            ViewUtils.layoutId2View(
                when (uiType) {
                    Type.Big -> R.layout.widget_girl_card_big
                    Type.Full -> R.layout.widget_girl_card_full
                    Type.Small -> R.layout.widget_girl_card_small
                    Type.Mini -> R.layout.widget_girl_card_mini
                }
            )
        )
    }

}
