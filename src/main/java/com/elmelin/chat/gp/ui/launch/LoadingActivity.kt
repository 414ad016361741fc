/*
 * Runs the splash flow: it animates the seek bar thumb, runs the steps array one entry at a time
 * from stepIndex, and then asks AdController to preload ads. Completion and thread hops go through
 * LoadingCallback and LoadingTask objects, each tagged with a small integer. Navigation goes from
 * language selection (request 200) to the intro (request 600) and then to ActivityMain. Results
 * are stored in resultCode by onActivityResult and acted on in onWindowFocus. Before ActivityMain
 * opens, navigateToMain may run a sampled check that sets attribution and real-user flags.
 */
package com.elmelin.chat.gp.ui.launch

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.applovin.impl.adview.TouchBlocker
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ViewUtils
import ad.control.AdController
import com.elmelin.chat.gp.third.ad.model.AdType
import com.elmelin.chat.gp.third.ad.model.NativeAdUIType
import com.elmelin.chat.gp.third.remote.model.AdConfig
import com.elmelin.chat.gp.ui.base.ActivityBase
import com.elmelin.chat.gp.ui.intro.IntroActivity
import com.elmelin.chat.gp.ui.launch.step.ILaunchStep
import com.elmelin.chat.gp.ui.main.ActivityMain
import com.elmelin.chat.gp.ui.setting.ActivitySelectLanguage
import app.view.binding.LoadingBinding
import appdata.AppGraph
import app.tracking.TenjinTracker
import app.core.DeviceInfo
import app.core.FeedbackHelper
import app.chat.ads.ChatAdUtils
import analytics.EventTracker
import app.ad.launch.AdLaunchStep
import app.ad.launch.EnvironmentCheckStep
import steps.IndexedLaunchStep
import app.launch.LoadingCallback
import app.launch.LoadingTask
import views.ViewFinder
import t.sdk.api.R
import java.util.Random

/**
 * <p>
 * 加载页
 * 用于执行启动步骤和广告预加载等
 * </p>
 */
class LoadingActivity : ActivityBase<LoadingBinding>() {

    companion object {
        const val INIT_STEP_DONE = 0
    }

    /**
     * Holds the last activity result until onWindowFocus consumes it. The value -1 means nothing
     * is pending.
     */
    @JvmField
    var resultCode = -1

    /**
     * Order matters because runLaunchSteps picks entries by stepIndex. The seek bar max is set to
     * this size, which is 4 here.
     */
    @JvmField
    val steps = arrayOf<ILaunchStep>(
        EnvironmentCheckStep(),
        IndexedLaunchStep(9),
        IndexedLaunchStep(8),
        AdLaunchStep()
    )

    /**
     * runLaunchSteps only reads this value, so calling it again without advancing the index
     * repeats the same step.
     */
    @JvmField
    var stepIndex = 0

    //进度条动画
    fun startProgressAnimation() {
        // Returning early once the activity is destroyed keeps a new animation or delayed task
        // from being scheduled.
        if (isDestroyed)
            return
        // The cast requires the thumb to be an AnimationDrawable; any other drawable throws
        // ClassCastException. Calling stop before start restarts the animation from the first
        // frame.
        val mAnimDrawable = (binding.seekBar.thumb) as AnimationDrawable
        mAnimDrawable.stop()
        mAnimDrawable.start()

        // Sums the frame durations so the task fires after one full cycle. For example, 10 frames
        // of 50 ms post LoadingTask(this,1) after 500 ms.
        var duration = 0
        for (i in 0 until mAnimDrawable.numberOfFrames) duration += mAnimDrawable.getDuration(i)

        ViewUtils.runOnUiThreadDelayed(LoadingTask(this,1), duration.toLong())
    }

    override fun initViews() {
        BarUtils.transparentNavBar(this)
        startProgressAnimation()
        binding.seekBar.setOnTouchListener(TouchBlocker(1))
        // With 4 steps, the progress runs from 0 to 4.
        binding.seekBar.max = steps.size
        binding.seekBar.setProgress(0,true)

        // 依次执行启动步骤
        runLaunchSteps()
        registerBackPressHandler()
    }

    override fun initData() {

    }

    override fun initListeners() {

    }
    fun checkIntroAndProceed() {
        // Callbacks may arrive off the main thread, so the work is re-posted through
        // LoadingTask(this,0) and this call returns.
        if (!ThreadUtils.isMainThread()) {
            runOnUiThread(LoadingTask(this,0))
            return
        }
        val prefs = (AppGraph.store.get() as AppGraph).prefs
        // The intro opens only while hasShowIntro is false. The return keeps ActivityMain from
        // being started in the same call.
        if (!prefs.hasShowIntro) {
            val fragments = IntroActivity.pages
            ActivityUtils.startActivityForResult(this, IntroActivity::class.java, 600, -1, -1)
            return
        }
        navigateToMain()
    }

    override fun onWindowFocus() {
        // 用户选语言过来
        val intent = resultCode
        // A value of 200 continues to the intro check and a value of 600 goes to the main screen.
        // Resetting to -1 stops later focus events from repeating the navigation.
        if (intent == 200){
            checkIntroAndProceed()
        }
        if (intent == 600){
            navigateToMain()
        }
        resultCode = -1
    }

    override fun inflateBinding(inflater: LayoutInflater): LoadingBinding {
        // The layout is inflated without a parent. Each required child is then checked in order,
        // and id keeps the first one found missing so the exception can name it.
        val view = inflater.inflate(R.layout.activity_launch, null, false)
        val layout = view as ConstraintLayout
        var id = R.id.imgBg
        if ((ViewFinder.findChildViewById(R.id.imgBg, view) as AppCompatImageView?) != null) {
            id = R.id.imgLogo
            if ((ViewFinder.findChildViewById(R.id.imgLogo, view) as AppCompatImageView?) != null) {
                id = R.id.loadingBar
                val bar = ViewFinder.findChildViewById(R.id.loadingBar, view) as SeekBar?
                if (bar != null) {
                    id = R.id.loadingBarBg
                    if ((ViewFinder.findChildViewById(R.id.loadingBarBg, view) as AppCompatImageView?) != null) {
                        id = R.id.loadingGroup
                        if ((ViewFinder.findChildViewById(R.id.loadingGroup, view) as ConstraintLayout?) != null) {
                            id = R.id.root
                            if ((ViewFinder.findChildViewById(R.id.root, view) as ConstraintLayout?) != null) {
                                id = R.id.txtLoading
                                if ((ViewFinder.findChildViewById(R.id.txtLoading, view) as AppCompatTextView?) != null) {
                                    // The binding receives only the root layout and the seek bar;
                                    // the other views are just checked for presence.
                                    return LoadingBinding(layout, bar)
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    fun navigateToMain() {
        // 按 Tenjin 初始化次数规则判断是否为真实自然量，然后进入主页
        if (isDestroyed)
            return
        val instance = TenjinTracker.lazyPrefs.get() as TenjinTracker
        // The check runs only while attributed is false. Every branch that fails the check sets it
        // to true, so later calls skip straight to navigation.
        if (instance.attributed.not()){
            var maxKey = 0
            var checkPercent = 0
            // The last matching entry in iteration order wins. With thresholds {1:30, 3:60} in
            // that order and an init count of 4, maxKey becomes 3 and checkPercent becomes 60. If
            // no key matches, checkPercent stays 0.
            for ((key, value) in instance.cache.thresholds.entries) {
                if (TenjinTracker.getInitCount() >= key){
                    //记录对应的 key
                    maxKey = key
                    checkPercent = value
                }
            }
            val randomVal = Random(System.nanoTime()).nextInt(100)
            // checkVal lies in 0..99, and the check passes when it is at most checkPercent. A
            // percent of 60 passes 61 of the 100 values, and 0 passes only one.
            val checkVal = randomVal % 101//[0,99]
            """
            Tenjin Init rule check : 
            TenjinInitCnt=${TenjinTracker.getInitCount()}
            checkCnt=$maxKey
            randomVal=$randomVal
            checkPercent=$checkPercent
            """.trimIndent()
            EventTracker.track(
                "TJ_CHECK_RULE",
                "totalCnt", TenjinTracker.getInitCount(),
                "checkCnt",maxKey,
                "randomVal",randomVal,
                "checkPercent",checkPercent,
            )
            if (checkVal > checkPercent)
            {
                //不符合规则的，设置为已经计算过
                instance.attributed = true
            } else {
                val store = AppGraph.store
                // A value of 0 means the user is not yet classified. It is set once: 2 for a
                // simulator, otherwise 1.
                if ((store.get() as AppGraph).prefs.IsRealUser == 0) {
                    if (instance.simulator) {
                        (store.get() as AppGraph).prefs.IsRealUser = 2
                        EventTracker.track("TJ_CHECK_REAL_USER", "IsSimulator", instance.simulator)
                    } else
                        (store.get() as AppGraph).prefs.IsRealUser = 1
                }
                if ((store.get() as AppGraph).prefs.IsRealUser == 1) {
                    val curGaid = (DeviceInfo.holder.get() as DeviceInfo).gaid
                    var lastGaid = (store.get() as AppGraph).prefs.FirstGaid
                    // The first GAID seen is saved. After that, a different GAID sets IsRealUser
                    // to 2 and marks the instance attributed.
                    if(FeedbackHelper.isNullOrEmpty(lastGaid)){
                        (store.get() as AppGraph).prefs.FirstGaid = curGaid
                        store.saveAppData()
                        lastGaid = curGaid
                    }
                    if(FeedbackHelper.isNullOrEmpty(lastGaid).not() && lastGaid != curGaid){
                        EventTracker.track("TJ_FAILD_GAID_CHANGE")
                        //如果gaid发生变化，就判定为非真实自然量
                        (store.get() as AppGraph).prefs.IsRealUser = 2
                        store.saveAppData()
                        //不符合规则的，设置为已经计算过
                        instance.attributed = true
                    }else{
                        // instance.init() is reached only for a real user whose GAID has not
                        // changed.
                        instance.init()
                    }
                } else {
                    //不符合规则的，设置为已经计算过
                    instance.attributed = true
                }
            }
        }

        val intent = Intent(this, ActivityMain::class.java)
        // Clearing the task removes this loading screen from the back stack.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        ActivityUtils.startActivity(intent, R.anim.slide_in_right, R.anim.slide_out_left)
    }

    fun runLaunchSteps() {
        if (stepIndex < steps.size) {
            // Each step is invoked with LoadingCallback(this,0). After the last step, ads are
            // preloaded under "init" with callbacks tagged 1 and 2.
            steps[stepIndex].doStep(this, LoadingCallback(this,0))
        } else {
            // 所有初始化完成，开始加载广告
            val adController = AdController.holder.get() as AdController
            adController.preloadAds(this, "init", LoadingCallback<Any?>(this,1),LoadingCallback(this,2))
        }
    }

    fun checkLanguageSelection() {
        // Off the main thread, the work is re-posted through LoadingTask(this,2).
        if(!ThreadUtils.isMainThread())
        {
            runOnUiThread(LoadingTask(this,2))
            return
        }
        val store = AppGraph.store
        // hasSelectLang is set and saved before any screen opens, so language selection is offered
        // only once even if the user leaves it.
        if (!(store.get() as AppGraph).prefs.hasSelectLang) {
            val adHolder = AdController.holder
            val adController = adHolder.get() as AdController
            if(!AdController.isAdReady(AdType.MREC_Intro_1) ){
                val aiConfig = ChatAdUtils.getAiConfig()
                ChatAdUtils.showAdWithCallback(
                this,
                AdType.MREC_Intro_1,
                NativeAdUIType.layout_mrec_mini,
                null)
            }
            (store.get() as AppGraph).prefs.hasSelectLang = true
            store.saveAppData()
            //判断是否广告能够显示，不能显示，直接跳转
            if (AdConfig.CheckPosCanShow("MREC_Lang")){ //能显示，默认加载，完成回调
                val adController = adHolder.get() as AdController
                val type = AdType.MREC_Lang
                if(AdController.isAdReady(type) ){
                    ActivityUtils.startActivityForResult(this, ActivitySelectLanguage::class.java, 200)
                    return
                }
                (adHolder.get() as AdController).loadNativeAd(
                this,
                type,
                NativeAdUIType.layout_mrec_lang,
                LoadingCallback(this,3))
            }else //不能显示，直接跳
            {
                ActivityUtils.startActivityForResult(this, ActivitySelectLanguage::class.java, 200)
            }
            // Returning here keeps checkIntroAndProceed from running in the same call.
            return
        }
        checkIntroAndProceed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Records the result code for onWindowFocus to act on when the window regains focus.
        this.resultCode = resultCode
    }

}
