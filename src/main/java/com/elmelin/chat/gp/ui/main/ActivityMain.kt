/*
 * Main screen that holds two tab fragments in the pageRoot container and shows a native ad in its
 * header. initViews registers the ad pause and resume listeners and builds the fragment array. It
 * also sets the shared mainInitialized flag that ActivityAppOpen reads. switchTab then shows one
 * fragment at a time and keeps currentFragment pointing at it. onWindowFocus broadcasts that the
 * screen is shown and can open the daily reward screen, and onReady shows the exit confirmation
 * dialog.
 */
package com.elmelin.chat.gp.ui.main

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FragmentUtils
import com.elmelin.chat.gp.common.utils.DialogUtils.DialogType
import com.elmelin.chat.gp.third.ad.core.AdAppOpenAction
import com.elmelin.chat.gp.third.ad.core.AdEventManager
import com.elmelin.chat.gp.third.ad.core.AdState
import com.elmelin.chat.gp.third.ad.core.AdManager
import com.elmelin.chat.gp.third.ad.model.AdType
import com.elmelin.chat.gp.third.remote.model.AIConfig
import com.elmelin.chat.gp.third.remote.model.AdConfig
import com.elmelin.chat.gp.ui.base.ActivityBaseWithNativeAd
import app.view.binding.CardFrameBinding
import app.view.binding.FormContainerBinding
import app.view.binding.TextRowBinding
import app.core.LoadingDialog
import events.EventBus
import ads.AdController
import app.chat.ads.ChatAdUtils
import app.chat.ads.DeferredTask
import ad.action.ActionCallback
import app.main.MainTabClickListener
import app.girls.PrefsHolder
import tracking.EventTracker
import views.ViewLookup
import t.sdk.api.R

class ActivityMain : ActivityBaseWithNativeAd<FormContainerBinding>() {

    /**
     * switchTab indexes this array: 0 is FindFragment and 1 is ChatListFragment. It is assigned in
     * initViews, so switchTab must not run before that.
     */
    private lateinit var fragments: Array<Fragment>
    /**
     * This is the fragment shown last. It stays null until the first switchTab, and while it is
     * null nothing gets hidden.
     */
    private var currentFragment: Fragment? = null

    override fun initViews() {
        firstLoad = false
        setAdType(AdType.MREC_Main)
        val adFeatureGate = AdState.defaultStore.get() as AdState
        // Both actions share one AdFeatureGate: 0 is passed for pause, 1 for resume. They are
        // registered each time initViews runs, and removed when this activity is destroyed.
        addMsgListener("APP_PAUSE", AdAppOpenAction(adFeatureGate, 0))
        addMsgListener("APP_RESUME", AdAppOpenAction(adFeatureGate, 1))
        // The gate's isLoading flag follows whether AdConfig allows the AppResume ad position.
        adFeatureGate.isLoading = AdConfig.CheckPosCanShow("AppResume")
        AdManager.getInstance().attach(this)
        fragments = arrayOf(FindFragment(), ChatListFragment())
        binding.run {
            // View.post queues DeferredTask so that it runs on the UI thread later, after
            // initViews has returned.
            frame.post(DeferredTask(this@ActivityMain, 8))
        }
        // This is set last in setup. ActivityAppOpen reads it to choose its start step and delay.
        mainInitialized = true
        registerBackPressHandler()
    }

    override fun initData() {}
    /**
     * Shows the YesNo dialog tagged ExitDialog, with the exit prompt, an exit button and a back
     * button. Two AdController instances and ActionCallback(6) are passed to LoadingDialog.show
     * along with those labels.
     */
    public override fun onReady() {
        val aiConfig: AIConfig? = ChatAdUtils.aiConfig
        LoadingDialog.show(
            this,
            getString(R.string.txt_info_exit),
            "",
            getString(R.string.btn_exit),
            AdController(this),
            getString(R.string.btn_back),
            ActionCallback(6),
            DialogType.YesNo,
            "ExitDialog",
            AdController(this)
        )
    }

    override fun initListeners() {
        // Each row gets its own MainTabClickListener, which carries 0, 1 or 2.
        binding.rightRow.root.setOnClickListener(MainTabClickListener(this, 0))
        binding.leftRow.root.setOnClickListener(MainTabClickListener(this, 1))
        binding.rowList.setOnClickListener(MainTabClickListener(this, 2))
    }

    override fun getAdContainer(): FrameLayout = binding.header.frameLayout


    override fun onWindowFocus() {
        super.onWindowFocus()
        // Broadcasts MSG_ACTIVITY_SHOWED with no payload on every window-focus event.
        EventBus.getInstance().send(null, "MSG_ACTIVITY_SHOWED")

        val adEvents = PrefsHolder.instance
        // This block runs only when the stored daily flag reads false. The reward screen opens
        // only if isDeviceSafe returns true, but the flag is set to true and saved in both cases.
        // Later focus events therefore skip the block while the flag stays true.
        if (!(adEvents.consumeDailyValue("KEY_HAS_DAILY_REWARD_AUTO_SHOW", false) as Boolean)) {
            if (ChatAdUtils.isDeviceSafe()) {
                ActivityUtils.startActivity(DailyRewardActivity::class.java)
            }
            adEvents.saveUserValue("KEY_HAS_DAILY_REWARD_AUTO_SHOW", true)
            adEvents.saveAppData()
        }
    }

    /**
     * Looks up adBar, adGroup, bottomBar, btnPro, btnUser, imageView2, pageRoot, root, tabChat,
     * tabFind and topBar in that order. id is updated before each lookup, so the exception names
     * the first missing view. For example, a layout that lacks both pageRoot and topBar fails with
     * pageRoot.
     */
    override fun inflateBinding(inflater: LayoutInflater): FormContainerBinding {
        val view: View = inflater.inflate(R.layout.activity_main, null, false)
        var id = R.id.adBar
        val headerView = ViewLookup.findChildViewById<View>(R.id.adBar, view)
        if (headerView != null) {
            val header = CardFrameBinding.bind(headerView)
            id = R.id.adGroup
            if (ViewLookup.findChildViewById<LinearLayout>(R.id.adGroup, view) != null) {
                id = R.id.bottomBar
                val content = ViewLookup.findChildViewById<ConstraintLayout>(R.id.bottomBar, view)
                if (content != null) {
                    id = R.id.btnPro
                    if (ViewLookup.findChildViewById<FragmentContainerView>(R.id.btnPro, view) != null) {
                        id = R.id.btnUser
                        val rowList = ViewLookup.findChildViewById<LinearLayout>(R.id.btnUser, view)
                        if (rowList != null) {
                            id = R.id.imageView2
                            if (ViewLookup.findChildViewById<AppCompatImageView>(R.id.imageView2, view) != null) {
                                id = R.id.pageRoot
                                val frame = ViewLookup.findChildViewById<FrameLayout>(R.id.pageRoot, view)
                                if (frame != null) {
                                    id = R.id.root
                                    if (ViewLookup.findChildViewById<ConstraintLayout>(R.id.root, view) != null) {
                                        id = R.id.tabChat
                                        val rightView = ViewLookup.findChildViewById<View>(R.id.tabChat, view)
                                        if (rightView != null) {
                                            val rightRow = TextRowBinding.bind(rightView)
                                            id = R.id.tabFind
                                            val leftView = ViewLookup.findChildViewById<View>(R.id.tabFind, view)
                                            if (leftView != null) {
                                                val leftRow = TextRowBinding.bindSecondary(leftView)
                                                id = R.id.topBar
                                                if (ViewLookup.findChildViewById<ConstraintLayout>(R.id.topBar, view)
                                                    != null
                                                ) {
                                                    // adGroup, btnPro, imageView2, root and topBar only
                                                    // have to exist. The binding keeps header (adBar),
                                                    // content (bottomBar), rowList (btnUser), frame
                                                    // (pageRoot) and the tabChat and tabFind rows.
                                                    return FormContainerBinding(
                                                        view as ConstraintLayout, header,
                                                        content, rowList, frame, rightRow, leftRow
                                                    )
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
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * index must be 0 or 1, because fragments has two entries. Index 0 selects the tabChat row and
     * FindFragment, and index 1 selects the tabFind row and ChatListFragment.
     */
    fun switchTab(index: Int) {
        binding.rightRow.root.setSelected(index == 0)
        binding.leftRow.root.setSelected(index == 1)
        val activeItem: View =
            if (index == 0) binding.rightRow.root else binding.leftRow.root
        // bring to front
        binding.content.bringChildToFront(activeItem)

        val fragment = fragments[index]
        // ChatListFragment slides in from the right while the old fragment slides out to the left.
        // FindFragment uses the mirror pair.
        val isMain = fragment is ChatListFragment
        val enterAnim =
            if (isMain) R.anim.slide_in_right else R.anim.slide_in_left
        val exitAnim =
            if (isMain) R.anim.slide_out_left else R.anim.slide_out_right

        // A fragment that is already added is shown while the current one is hidden, using the
        // chosen animations. If currentFragment is null, nothing changes in this branch.
        if (fragment.isAdded) {
            currentFragment?.let {
                FragmentUtils.showHide(
                    fragment,
                    it,
                    enterAnim, exitAnim,
                    enterAnim, exitAnim
                )
            }
        } else {
            // A fragment that is not yet added goes into pageRoot after the current one is hidden.
            currentFragment?.let {
                FragmentUtils.hide(it)
            }
            FragmentUtils.add(
                supportFragmentManager,
                fragment,
                R.id.pageRoot,
                enterAnim, exitAnim
            )
        }
        currentFragment = fragment
        // Logs a UI_OPEN event with the fragment's simple class name as Page.
        EventTracker.track("UI_OPEN", "Page", fragment.javaClass.getSimpleName())
    }

    companion object {
        /**
         * This is static so that ActivityAppOpen can read it. It is set to true at the end of
         * ActivityMain.initViews.
         */
        @JvmField
        var mainInitialized = false
    }
}
