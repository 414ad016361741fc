/*
 * Shows the detail screen for one girl, looked up by the "girlId" intent extra. initViews loads
 * her background image and adds a Full CyvaViaFragment into pageRoot. Unless "isSingleView" is
 * set, it also builds a second Full fragment and registers a listener on the window's enter
 * transition. inflateBinding builds the view holder behind binding. trackClose shows an ad prompt
 * keyed by the "source" extra; it runs from onReady, and from onResume when the girl is unknown or
 * deleted.
 */
package com.elmelin.chat.gp.ui.girl

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.view.View
import androidx.appcompat.app.hct00i000ii_2
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FragmentUtils
import com.elmelin.chat.gp.R
import com.elmelin.chat.gp.server.model.GirlInfo
import com.elmelin.chat.gp.third.ad.core.AdController
import com.elmelin.chat.gp.ui.base.ActivityBase
import com.elmelin.chat.gp.ui.chat.ChatActivity
import app.view.binding.DetailViewHolder
import app.girls.GirlManager
import app.chat.ads.ChatAdUtils
import app.chat.ads.DeferredTask
import app.ad.launch.ActionDispatcher
import com.elmelin.chat.gp.common.utils.Callback.TpAction
import dispatch.DetailClickListener
import dispatch.DetailTransitionListener
import views.ViewFinder

class GirlDetailActivity : ActivityBase<DetailViewHolder>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * toString on a missing extra yields the text "null", which then becomes part of the prompt
     * key in trackClose.
     */
    private lateinit var source: String
    /**
     * Read from the intent at the start of initViews; it decides whether the second fragment and
     * the transition listener are created.
     */
    var isSingleView: Boolean = false

    override fun getLaunchBitmap(): Bitmap? = null

    private lateinit var curGirlInfo: GirlInfo

    //背景图里的适配卡片
    lateinit var fullCardFragment: CyvaViaFragment
    /**
     * Created only when isSingleView is false; otherwise it stays null.
     */
    var secondaryCardFragment: CyvaViaFragment? = null

    override fun initViews() {
        isSingleView = intent.getBooleanExtra("isSingleView", false)

        BarUtils.transparentNavBar(this)

        val girlId = intent.getIntExtra("girlId", -1)
        source = intent.getStringExtra("source").toString()
        val girlManager: GirlManager = GirlManager.instance
        val girlInfo: GirlInfo? = girlManager.getGirl(girlId)
        // When the lookup finds nothing, nothing is bound and curGirlInfo stays uninitialized,
        // which onResume treats as a reason to run the close flow.
        if (girlInfo != null) {
            this.curGirlInfo = girlInfo
            binding.titleBar.transitionName = "titleBar"
            binding.imageGroup.transitionName = "img_group"
            //主要图
            ChatAdUtils.loadGirlImage(
                this,
                girlInfo,
                GirlInfo.GirlImgType.bg,
                binding.imageGroup,
                isBig = true,
                null
            )

            //两个卡片
            fullCardFragment = CyvaViaFragment()
            // Both cards use the Full type; the third argument is false here and true for the
            // secondary card.
            fullCardFragment.initInfo(girlInfo, CyvaViaFragment.Type.Full, false)

            FragmentUtils.add(
                supportFragmentManager,
                fullCardFragment,
                R.id.pageRoot
            )

            // This local copy shadows the property for the branch below.
            val isSingleView = this.isSingleView
            if(!isSingleView) {
                secondaryCardFragment = CyvaViaFragment()
                secondaryCardFragment!!.initInfo(girlInfo, CyvaViaFragment.Type.Full, true)

                window.enterTransition.addListener(DetailTransitionListener(this))
            } else if (ActivityUtils.isActivityExistsInStack(ChatActivity::class.java)) {
                // post queues the task on the view's message queue, so it runs after initViews
                // returns rather than during it.
                binding.contentView.post(DeferredTask(this, 6))
            }
        }

        // Registered whether or not the girl was found.
        registerBackPressHandler()
    }

    override fun initData() {

    }

    override fun onReady() {
        trackClose()
    }

    override fun initListeners() {
        (binding.topBar.hct000i00000I0 as LinearLayout).setOnClickListener(DetailClickListener(this, 0))
    }

    fun trackClose() {
        // The same closeAction is passed as the prompt's action and is also wrapped by a second
        // dispatcher for the callback. The unchecked cast only checks that ActionDispatcher
        // implements TpAction.Action, not its String type argument.
        val closeAction = ActionDispatcher(this, 9)
        AdController.instance.showPrompt(
            ActivityUtils.getTopActivity(),
            "GirlDetail_Close_${source}",
            closeAction,
            @Suppress("UNCHECKED_CAST") (ActionDispatcher(closeAction, 10) as TpAction.Action<String>)
        )
    }

    // Inflates the layout and binds its required child views
    override fun inflateBinding(inflater: LayoutInflater): DetailViewHolder {
        // With a null parent, the root's layout_ attributes from the XML are not applied at
        // inflation.
        val view = inflater.inflate(R.layout.activity_girl_detail, null, false)
        // missingId moves forward before each lookup, so the exception names the first absent
        // view. For example, if bg is found but btnBack is not, the message carries btnBack's
        // resource name.
        var missingId = R.id.bg
        val imageGroup = ViewFinder.findChildViewById(R.id.bg, view) as AppCompatImageView?
        if (imageGroup != null) {
            missingId = R.id.btnBack
            val topBarView = ViewFinder.findChildViewById(R.id.btnBack, view) as View?
            if (topBarView != null) {
                val topBarLayout = topBarView as LinearLayout
                val topBar = hct00i000ii_2(topBarLayout, 23, topBarLayout, false)
                missingId = R.id.fragmentContainerView
                // fragmentContainerView and txtTitle are only checked to exist; neither is kept in
                // the holder.
                if (ViewFinder.findChildViewById(R.id.fragmentContainerView, view) as FragmentContainerView? != null) {
                    missingId = R.id.pageRoot
                    val panel = ViewFinder.findChildViewById(R.id.pageRoot, view) as FrameLayout?
                    if (panel != null) {
                        val root = view as ConstraintLayout
                        missingId = R.id.titleBar
                        val titleLayout = ViewFinder.findChildViewById(R.id.titleBar, view) as ConstraintLayout?
                        if (titleLayout != null) {
                            missingId = R.id.txtTitle
                            if (ViewFinder.findChildViewById(R.id.txtTitle, view) as AppCompatTextView? != null) {
                                // The ConstraintLayout root fills two slots of the holder.
                                return DetailViewHolder(root, imageGroup, topBar, panel, root, titleLayout)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
        // Runs the close flow when the girl is unknown, or was deleted while this screen was in the
        // background.
        if (!::curGirlInfo.isInitialized || GirlManager.isGirlDeleted(curGirlInfo.id)) {
            trackClose()
        }
    }

}
