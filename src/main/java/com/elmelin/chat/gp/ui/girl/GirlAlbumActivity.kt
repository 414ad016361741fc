/*
 * Album screen for one girl, with two tabs of image URLs (main and hot) and an ad card. initViews
 * reads girlId and source from the intent, looks up the girl and loads the main tab without
 * animation. Later tab clicks go through switchTab, which either reloads directly or starts a
 * 90-degree flip of the list and attaches a FlipOutEndListener carrying an AlbumRevealAction for
 * the target. loadImages refills the shared imageList and then either notifies the existing
 * adapter or posts a DeferredTask. inflateBinding builds the view holder by hand and throws with
 * the resource name of the first required view it cannot find.
 */
package com.elmelin.chat.gp.ui.girl

import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.FlipOutEndListener
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.ActivityUtils
import com.elmelin.chat.gp.server.model.GirlInfo
import com.elmelin.chat.gp.third.ad.core.AdManager
import com.elmelin.chat.gp.ui.base.ActivityBaseWithNativeAd

import app.view.binding.AlbumViewHolder
import app.view.binding.CardFrameBinding
import app.view.binding.TextRowBinding

import app.cyvavia.BannerAdapter
import app.cyvavia.CyvaViaLabel

import app.girls.GirlManager

import app.chat.ads.ChatAdUtils
import app.chat.ads.DeferredTask

import app.ad.launch.ActionDispatcher
import com.elmelin.chat.gp.common.utils.Callback.TpAction

import dispatch.AlbumClickListener
import dispatch.MsgDispatcher
import dispatch.AlbumRevealAction

import viewutil.ViewLookup

import t.sdk.api.R

class GirlAlbumActivity : ActivityBaseWithNativeAd<AlbumViewHolder>() {
    companion object {
        /**
         * Only the main tab has a constant; the hot tab uses the literal 1 in switchTab and
         * initListeners, and a third click target uses 2.
         */
        const val TAB_MAIN = 0
    }

    @JvmField
    val payFinishReceiver = MsgDispatcher(this, 0)
    lateinit var girlInfo: GirlInfo
    lateinit var source: String
    @JvmField
    val imageList = ArrayList<CyvaViaLabel>()
    @JvmField
    var adapter: BannerAdapter? = null

    override fun getAdContainer(): FrameLayout {
        return binding.adCard.frameLayout
    }

    override fun getLaunchBitmap(): Bitmap? {
        return null
    }

    /**
     * Any target other than TAB_MAIN counts as the hot tab. For example, target 1 deselects
     * tabMain, selects tabHot and brings tabHot to the front so it draws over the other tab.
     */
    fun switchTab(target: Int, anim: Boolean) {
        binding.tabMain.root.isSelected = target == TAB_MAIN
        binding.tabHot.root.isSelected = target == 1
        binding.root.bringChildToFront(if (target == TAB_MAIN) binding.tabMain.root else binding.tabHot.root)
        if (anim) {
            val action =
                AlbumRevealAction(
                    this,
                    target
                )
            // Rotates the list from 0 to 90 degrees on Y over 150 ms, leaving it edge-on; the
            // target reaches the listener only through the action.
            ObjectAnimator.ofFloat(binding.recyclerView, "rotationY", 0f, 90f).apply {
                duration = 150
                interpolator = AccelerateInterpolator()
                addListener(FlipOutEndListener(binding.recyclerView, action))
                start()
            }
        } else {
            loadImages(target)
        }

    }

    override fun initViews() {
        binding.titleBar.transitionName = "titleBar"
        binding.imgGroup.transitionName = "img_group"
        // A missing girlId becomes -1, and a missing source becomes the string "null" through
        // toString, so source is never null.
        val intExtra = intent.getIntExtra("girlId", -1)
        source = intent.getStringExtra("source").toString()
        // If no girl matches, girlInfo stays unset and no tab is loaded.
        GirlManager.instance.getGirl(intExtra)?.let {
            girlInfo = it
            switchTab(TAB_MAIN, false)
        }
        binding.root.visibility =
            if (ChatAdUtils.isDeviceSafe()) View.VISIBLE else View.GONE
        addMsgListener("MSG_PAY_FINISH", payFinishReceiver)
        registerBackPressHandler()
    }

    override fun inflateBinding(inflater: LayoutInflater): AlbumViewHolder {
        // Inflated with no parent, so the root gets no layout params from a container.
        val view = inflater.inflate(R.layout.activity_girl_ablum, null, false)
        var id = R.id.adBar
        // Every required child must be present; the id of the first missing one is reported below
        run lookup@{
            // Each return@lookup leaves the run block and falls to the final throw. The holder
            // fields do not match the ids: adCard comes from adBar, imgGroup from bottomBar,
            // contentPanel from btnBack, recyclerView from page, tabMain from tabChat and tabHot
            // from tabFind.
            val adCardView = ViewLookup.findChildViewById<View>(R.id.adBar, view) ?: return@lookup
            val adCard = CardFrameBinding.bind(adCardView)
            id = R.id.adGroup
            // adGroup, fragmentContainerView and txtTitle are only checked for presence and are
            // not kept in the holder.
            if (ViewLookup.findChildViewById<LinearLayout>(R.id.adGroup, view) == null) return@lookup
            id = R.id.bg
            val imageView = ViewLookup.findChildViewById<AppCompatImageView>(R.id.bg, view) ?: return@lookup
            id = R.id.bottomBar
            val imgGroup = ViewLookup.findChildViewById<ConstraintLayout>(R.id.bottomBar, view) ?: return@lookup
            id = R.id.btnBack
            val panelView = ViewLookup.findChildViewById<View>(R.id.btnBack, view) ?: return@lookup
            val panelLayout = panelView as LinearLayout
            val contentPanel = androidx.appcompat.app.hct00i000ii_2(panelLayout, 23, panelLayout, false)
            id = R.id.fragmentContainerView
            if (ViewLookup.findChildViewById<FragmentContainerView>(R.id.fragmentContainerView, view) == null) return@lookup
            id = R.id.page
            val recyclerView = ViewLookup.findChildViewById<RecyclerView>(R.id.page, view) ?: return@lookup
            val root = view as ConstraintLayout
            id = R.id.tabChat
            val tabMainView = ViewLookup.findChildViewById<View>(R.id.tabChat, view) ?: return@lookup
            // childId tracks the lookups inside a tab row. For example, if tabChat has imageView4
            // but lacks imgIcon, childId is imgIcon when the nested ifs fail, and the throw after
            // the tabChat block names it.
            var childId = R.id.imageView4
            if (ViewLookup.findChildViewById<AppCompatImageView>(R.id.imageView4, tabMainView) != null) {
                childId = R.id.imgIcon
                if (ViewLookup.findChildViewById<AppCompatImageView>(R.id.imgIcon, tabMainView) != null) {
                    childId = R.id.textView
                    if (ViewLookup.findChildViewById<AppCompatTextView>(R.id.textView, tabMainView) != null) {
                        val tabMain = TextRowBinding(tabMainView as ConstraintLayout, 2)
                        id = R.id.tabFind
                        // A missing tabFind view goes to the outer throw with id set to tabFind,
                        // not to the row-level throws.
                        val tabHotView = ViewLookup.findChildViewById<View>(R.id.tabFind, view) ?: return@lookup
                        childId = R.id.imageView4
                        if (ViewLookup.findChildViewById<AppCompatImageView>(R.id.imageView4, tabHotView) != null) {
                            childId = R.id.imgIcon
                            if (ViewLookup.findChildViewById<AppCompatImageView>(R.id.imgIcon, tabHotView) != null) {
                                childId = R.id.textView
                                if (ViewLookup.findChildViewById<AppCompatTextView>(R.id.textView, tabHotView) != null) {
                                    val tabHot = TextRowBinding(tabHotView as ConstraintLayout, 3)
                                    id = R.id.titleBar
                                    val titleBar =
                                        ViewLookup.findChildViewById<ConstraintLayout>(R.id.titleBar, view) ?: return@lookup
                                    id = R.id.txtTitle
                                    if (ViewLookup.findChildViewById<AppCompatTextView>(R.id.txtTitle, view) == null) return@lookup
                                    return AlbumViewHolder(
                                        root,
                                        adCard,
                                        imageView,
                                        imgGroup,
                                        contentPanel,
                                        recyclerView,
                                        tabMain,
                                        tabHot,
                                        titleBar
                                    )
                                }
                            }
                        }
                        // Reached only when one of tabFind's three children is missing.
                        throw NullPointerException(
                            "Missing required view with ID: " + tabHotView.resources.getResourceName(childId)
                        )
                    }
                }
            }
            // Reached only when one of tabChat's three children is missing, because a miss inside
            // tabFind has already thrown above.
            throw NullPointerException(
                "Missing required view with ID: " + tabMainView.resources.getResourceName(childId)
            )
        }
        // id still holds the value set just before the lookup that failed.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun initData() {
    }

    override fun onReady() {
        reportClose()
    }

    /**
     * The click codes are 0 for the main tab, 1 for the hot tab and 2 for the contentPanel layout.
     */
    override fun initListeners() {
        binding.tabMain.root.setOnClickListener(AlbumClickListener(this, TAB_MAIN))
        binding.tabHot.root.setOnClickListener(AlbumClickListener(this, 1))
        (binding.contentPanel.hct000i00000I0 as LinearLayout).setOnClickListener(AlbumClickListener(this, 2))
    }

    /**
     * girlInfo must already be set. The list for the chosen tab must be non-null, or the !! throws
     * NullPointerException. Each URL becomes one CyvaViaLabel with text set to that URL, so three
     * URLs give an imageList of size 3.
     */
    fun loadImages(target: Int) {
        imageList.clear()
        val list =
            if (target == TAB_MAIN) girlInfo.mainImgUrls else girlInfo.hotImgUrls
        for (url in list!!) {
            imageList.add(
                CyvaViaLabel().apply {
                    text = url
                })
        }
        if (adapter == null) {
            // View.post queues the task on the UI thread, so it runs after this call returns
            // rather than inline.
            binding.root.post(
                DeferredTask(
                    this,
                    5
                )
            )
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * The prompt is shown on whichever activity is on top, with a placement name built from
     * source. For example, source "home" gives "GirlDetail_Close_home". The second
     * ActionDispatcher wraps the first and is passed as the String action.
     */
    fun reportClose() {
        val show = ActionDispatcher(this, 7)
        AdManager.instance.showAdPrompt(
            ActivityUtils.getTopActivity(),
            "GirlDetail_Close_$source",
            show,
            @Suppress("UNCHECKED_CAST") (ActionDispatcher(show, 8) as TpAction.Action<String>)
        )
    }
}
