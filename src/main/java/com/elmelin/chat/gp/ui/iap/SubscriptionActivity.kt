/*
 * Runs a paywall screen that offers two products, Weekly and Lifetime, with a swiping carousel of
 * hints and a delayed close control. initViews reads the launch extras, registers the pay-finish
 * receiver, schedules the delayed runnables and calls updatePurchaseState. When billing is
 * available, updatePurchaseState fills both product rows and selects Weekly through selectProduct;
 * otherwise it hands control to the purchase manager's payment flow. exitPage decides whether an
 * ad runs before the screen closes, and it is reached on its own once window focus returns with
 * pendingPurchaseRefresh set.
 */
package com.elmelin.chat.gp.ui.iap

import app.chat.ads.ChatAdUtils
import analytics.EventTracker
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.emoji2.text.hct00i0000Ii_2
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import billing.PurchaseStatus
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.bumptech.glide.load.engine.hct00i0000Ii0_2
import com.elmelin.chat.gp.server.model.GirlInfo
import com.elmelin.chat.gp.third.ad.core.AdActionHandler
import com.elmelin.chat.gp.third.ad.core.AdManager
import com.elmelin.chat.gp.third.iap.IapMgr.ProductID
import com.elmelin.chat.gp.ui.base.ActivityBaseWithNativeAd
import com.elmelin.chat.gp.ui.widget.OutlinedTextView
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import app.view.binding.CardFrameBinding
import app.view.binding.LottieFrameBinding
import app.view.binding.PagerBinding
import app.core.DeviceInfo
import app.girls.GirlManager
import app.ui.list.InfoListAdapter
import app.ui.listener.ButtonClickListener
import paging.PageScrollListener
import paging.SubscriptionActionCallback
import paging.SubscriptionClickListener
import paging.SubscriptionSlideRunnable
import app.purchase.ProPurchaseManager
import t.sdk.api.R
import viewholder.ItemBounds
import views.ViewLookup
import java.util.ArrayList

/**
 * Binds the activity_subscription layout through PagerBinding, which inflateBinding builds by
 * hand; the native ad is placed in the header frame returned by getAdContainer.
 */
class SubscriptionActivity : ActivityBaseWithNativeAd<PagerBinding>() {

    /**
     * Set from the afterIntro extra; it controls the pay button text and which finish path
     * exitPage takes.
     */
    var isAfterIntro = false
    /**
     * Entry point name from the launch intent, sent with the Pro_Plan_Show event; it is null when
     * the extra is absent.
     */
    var source: String? = null
    /**
     * Checked on each window focus gain; when true, the next focus forces an exit and then clears
     * it.
     */
    var pendingPurchaseRefresh = false
    /**
     * Last product passed to selectProduct; it stays null until billing is available.
     */
    var selectedProduct: ProductID? = null

    /**
     * Registered for MSG_PAY_FINISH in initViews.
     */
    val payFinishReceiver = AdActionHandler(this, 6)

    /**
     * Uses whatever drawable the icon holds at call time, which may be the girl background loaded
     * in initViews.
     */
    override fun getLaunchBitmap(): Bitmap = ImageUtils.drawable2Bitmap(binding.icon.drawable)

    /**
     * Resource names are built from the enum name, so Weekly reads iap_buy_info_Weekly and
     * price_Weekly, and the price text comes from the purchase manager's package for that id.
     */
    fun bindProductButton(binding: hct00i0000Ii0_2, id: ProductID) {
        val productInfo = ProPurchaseManager.instance.get().getPackage(id)

        (binding.hct000i0000i0I as AppCompatTextView).setText(ResourceUtils.getStringIdByName("iap_buy_info_${id.name}"))
        (binding.hct000i0000iI0 as AppCompatTextView).setText(ResourceUtils.getStringIdByName("price_${id.name}"))
        (binding.hct000i0000iiI as AppCompatTextView).text = productInfo.product.price.formatted
        (binding.hct000i0000iI as AppCompatTextView).visibility = if (id == ProductID.Lifetime) View.VISIBLE else View.INVISIBLE

        // Each row gets its own check-change and click listeners, and the click listener also
        // receives this activity and the row's id.
        val checkListener = com.google.android.material.chip.SelectOnCheckedListener(binding, 1)
        val checkBox = binding.hct000i00000I0 as AppCompatCheckBox
        checkBox.setOnCheckedChangeListener(checkListener)
        checkBox.setOnClickListener(com.google.android.material.snackbar.hct0000i000000I_2(7, this, id))
    }

    override fun initViews() {
        super.firstLoad = false
        // Result code 400 is set first, so a caller receives it if the screen closes with no other
        // result set.
        setResult(400)

        source = intent.getStringExtra("source")
        isAfterIntro = intent.getBooleanExtra("afterIntro", false)

        binding.subtitleText.isClickable = true
        binding.subtitleText.setOnClickListener(ButtonClickListener(3))
        binding.titleText.isClickable = true
        binding.titleText.setOnClickListener(ButtonClickListener(4))

        addMsgListener("MSG_PAY_FINISH", payFinishReceiver)

        (binding.toolbar.hct000i00000iI as LinearLayout).visibility = View.GONE
        // The runnable fires after 3000 ms when isDeviceSafe returns true, otherwise on the next
        // loop pass.
        val delay = if (ChatAdUtils.isDeviceSafe()) 3000L else 0L
        binding.rootView.postDelayed(SubscriptionSlideRunnable(this, 1), delay)
        updatePurchaseState()
        binding.badge.visibility = View.GONE

        // Only runs when an unlocked girl exists; otherwise the icon keeps its layout drawable.
        GirlManager.prefsHolder.get().unlockedGirl?.let {
            ChatAdUtils.loadGirlImageWithFlag(this, it, GirlInfo.GirlImgType.bg, binding.icon, false, null)
        }

        // The hint array decides the page count; an empty array yields an empty pager.
        val names = StringUtils.getStringArray(R.array.iap_info_hint_icon)
        val boundsList = ArrayList<ItemBounds>()
        for ((idx, name) in names.withIndex()) {
            val vo = ItemBounds()
            vo.secondValue = ResourceUtils.getMipmapIdByName(name)
            // Strings use a 1-based suffix, so the third name (idx 2) reads iap_info_hint_title_3
            // and iap_info_hint_info_3.
            vo.firstValue = ResourceUtils.getStringIdByName("iap_info_hint_title_${idx + 1}")
            vo.thirdValue = ResourceUtils.getStringIdByName("iap_info_hint_info_${idx + 1}")
            boundsList.add(vo)
        }
        val adapter = InfoListAdapter(boundsList, 1)
        binding.pager.adapter = adapter
        binding.pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.dots.setViewPager2(binding.pager)

        // A main-looper handler starts the first auto-advance after 3000 ms, and the page callback
        // receives the same handler and runnable.
        val handler = Handler(Looper.getMainLooper())
        val runnable = hct00i0000Ii_2(this, 8, adapter, handler)
        handler.postDelayed(runnable, 3000)
        binding.pager.registerOnPageChangeCallback(PageScrollListener(handler, runnable))
    }

    override fun initData() {}

    override fun initListeners() {
        (binding.toolbar.hct000i00000iI as LinearLayout).setOnClickListener(SubscriptionClickListener(this, 0))
        binding.button.setOnClickListener(SubscriptionClickListener(this, 1))
    }

    override fun getAdContainer(): FrameLayout = binding.header.frameLayout

    override fun onWindowFocus() {
        super.onWindowFocus()
        scheduleCloseButton()
        // The flag is cleared after the forced exit so a later focus gain does not exit again.
        if (pendingPurchaseRefresh) {
            exitPage(true)
            pendingPurchaseRefresh = false
        }
    }

    fun scheduleCloseButton() {
        // The badge is hidden on every call, and the runnable is posted 2000 ms later, so each
        // focus gain restarts that delay.
        binding.badge.visibility = View.GONE
        binding.button.postDelayed(SubscriptionSlideRunnable(this, 2), 2000)
    }

    fun selectProduct(productId: ProductID) {
        selectedProduct = productId
        (binding.secondaryImage.hct000i00000I0 as AppCompatCheckBox).isChecked = productId == ProductID.Weekly
        (binding.primaryImage.hct000i00000I0 as AppCompatCheckBox).isChecked = productId == ProductID.Lifetime
        // After the intro the button keeps its layout text; otherwise it reads pay_btn_ plus the
        // enum name.
        if (!isAfterIntro) {
            binding.button.setText(ResourceUtils.getStringIdByName("pay_btn_${productId.name}"))
        }
        binding.captionText.visibility = if (productId == ProductID.Weekly) View.VISIBLE else View.INVISIBLE
    }

    fun updatePurchaseState() {
        if (isDestroyed) {
            return
        }
        // View updates must run on the main thread, so a call from another thread reposts work
        // there and returns.
        if (!ThreadUtils.isMainThread()) {
            runOnUiThread(SubscriptionSlideRunnable(this, 0))
            return
        }

        binding.button.isEnabled = PurchaseStatus.isAvailable()
        binding.tabs.lottieContainer.visibility = if (PurchaseStatus.isAvailable()) View.GONE else View.VISIBLE
        binding.dotsRow.visibility = if (PurchaseStatus.isAvailable()) View.VISIBLE else View.INVISIBLE

        // Without billing, the payment flow is started and the product rows stay unbound.
        if (!PurchaseStatus.isAvailable()) {
            ProPurchaseManager.instance.get().showPayment(this, SubscriptionActionCallback(this, 1))
            return
        }

        bindProductButton(binding.secondaryImage, ProductID.Weekly)
        bindProductButton(binding.primaryImage, ProductID.Lifetime)
        selectProduct(ProductID.Weekly)

        // The source may be null here when the extra was missing.
        EventTracker.track("Pro_Plan_Show", arrayOf(arrayOf("source", source)))
    }

    fun exitPage(isForce: Boolean) {
        // Forced exits and Pro users skip straight to finishing.
        if (!isForce && !ProPurchaseManager.instance.get().isPro) {
            val countryCode = DeviceInfo.factory.get().getCountryCode()
            // Country codes match case-insensitively, so us equals US; a listed country re-enters
            // with isForce true and finishes with no ad.
            if (!ChatAdUtils.aiConfig.NotShowPayBackIntCountrys.any { it.equals(countryCode, ignoreCase = true) }) {
                // Closing is left to the two callbacks once the ad request is made; an unlisted
                // country on a device where isDeviceSafe is false falls through and finishes at
                // once.
                if (ChatAdUtils.isDeviceSafe()) {
                    AdManager.instance.showAdIfAvailable(this, "SubscriptionActivity",
                        SubscriptionActionCallback(this, 2),
                        SubscriptionActionCallback(this, 3))
                    return
                }
            } else {
                exitPage(true)
                return
            }
        }

        // Screens opened by launch have isAfterIntro false and close with slide_down, matching the
        // slide_up entry.
        if (!isAfterIntro) {
            ActivityUtils.finishActivity(SubscriptionActivity::class.java, -1, R.anim.slide_down)
        } else {
            finish()
        }
    }

    /**
     * Views are looked up in a fixed order, and the first missing one leaves the run block;
     * several are checked only for presence and not kept.
     */
    override fun inflateBinding(inflater: LayoutInflater): PagerBinding {
        val view = inflater.inflate(R.layout.activity_subscription, null, false)
        // id of the view looked up last; reported when that view is missing
        var missingId = R.id.adBar
        run {
            val adView = ViewLookup.findChildViewById(R.id.adBar, view) ?: return@run
            val adContainer = CardFrameBinding.bind(adView)
            missingId = R.id.bg
            // A view present with the wrong type throws ClassCastException from the cast, not the
            // NullPointerException below.
            val topImage = ViewLookup.findChildViewById(R.id.bg, view) as AppCompatImageView? ?: return@run
            missingId = R.id.bottom_info_group
            ViewLookup.findChildViewById(R.id.bottom_info_group, view) as ConstraintLayout? ?: return@run
            missingId = R.id.btn_buy
            val payButton = ViewLookup.findChildViewById(R.id.btn_buy, view) as AppCompatButton? ?: return@run
            missingId = R.id.btn_buy_light
            val sideImage = ViewLookup.findChildViewById(R.id.btn_buy_light, view) as AppCompatImageView? ?: return@run
            missingId = R.id.btnClose
            val closeView = ViewLookup.findChildViewById(R.id.btnClose, view) ?: return@run
            val closeLayout = closeView as LinearLayout
            val closeBar = androidx.appcompat.app.hct00i000ii_2(closeLayout, 23, closeLayout, false)
            missingId = R.id.btnGroup
            ViewLookup.findChildViewById(R.id.btnGroup, view) as CardView? ?: return@run
            missingId = R.id.hintList
            val pager = ViewLookup.findChildViewById(R.id.hintList, view) as ViewPager2? ?: return@run
            missingId = R.id.imageView6
            ViewLookup.findChildViewById(R.id.imageView6, view) as AppCompatImageView? ?: return@run
            missingId = R.id.infoGroup
            ViewLookup.findChildViewById(R.id.infoGroup, view) as ConstraintLayout? ?: return@run
            missingId = R.id.itemLifeTime
            val firstItemView = ViewLookup.findChildViewById(R.id.itemLifeTime, view) ?: return@run
            // itemLifeTime and itemWeekly are both wrapped by the same bindBuyItem call.
            val firstItem = hct00i0000Ii0_2.bindBuyItem(firstItemView)
            missingId = R.id.itemWeekly
            val secondItemView = ViewLookup.findChildViewById(R.id.itemWeekly, view) ?: return@run
            val secondItem = hct00i0000Ii0_2.bindBuyItem(secondItemView)
            missingId = R.id.linearLayout3
            ViewLookup.findChildViewById(R.id.linearLayout3, view) as LinearLayout? ?: return@run
            missingId = R.id.loadingAnim
            val loadingView = ViewLookup.findChildViewById(R.id.loadingAnim, view) ?: return@run
            val loading = LottieFrameBinding.bind(loadingView)
            // Unlike the lookups, this cast does not check for null; a root of another type throws
            // ClassCastException.
            val rootLayout = view as ConstraintLayout
            missingId = R.id.payInfoList
            ViewLookup.findChildViewById(R.id.payInfoList, view) as ConstraintLayout? ?: return@run
            missingId = R.id.payList
            val productPanel = ViewLookup.findChildViewById(R.id.payList, view) as LinearLayout? ?: return@run
            missingId = R.id.root
            ViewLookup.findChildViewById(R.id.root, view) as ConstraintLayout? ?: return@run
            missingId = R.id.tabLayout
            val dots = ViewLookup.findChildViewById(R.id.tabLayout, view) as DotsIndicator? ?: return@run
            missingId = R.id.txtAccept
            ViewLookup.findChildViewById(R.id.txtAccept, view) as AppCompatTextView? ?: return@run
            missingId = R.id.txtAnd
            ViewLookup.findChildViewById(R.id.txtAnd, view) as AppCompatTextView? ?: return@run
            missingId = R.id.txtCancel
            val firstText = ViewLookup.findChildViewById(R.id.txtCancel, view) as AppCompatTextView? ?: return@run
            missingId = R.id.txtPrivacy
            val secondText = ViewLookup.findChildViewById(R.id.txtPrivacy, view) as AppCompatTextView? ?: return@run
            missingId = R.id.txtTerms
            val thirdText = ViewLookup.findChildViewById(R.id.txtTerms, view) as AppCompatTextView? ?: return@run
            missingId = R.id.txtTitle
            ViewLookup.findChildViewById(R.id.txtTitle, view) as OutlinedTextView? ?: return@run
            // badge is the light sweep (btn_buy_light), icon the background (bg).
            return PagerBinding(rootLayout, adContainer, sideImage, payButton, topImage, closeBar, pager,
                firstItem, secondItem, loading, productPanel, dots, firstText, secondText, thirdText)
        }
        // Reached only when a lookup returned null, and missingId then holds that view's id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /** Opens the screen from another one; source names the entry point in the plan events. */
        @JvmStatic
        fun launch(activity: Activity, source: String) {
            val intent = Intent(activity, SubscriptionActivity::class.java)
            // No afterIntro extra is set, so the screen reads false for it.
            intent.putExtra("source", source)
            // Slides up on entry, as exitPage slides it down.
            ActivityUtils.startActivity(activity, intent, R.anim.slide_up, -1)
        }
    }
}
