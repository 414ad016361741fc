package app.purchase

import android.app.Activity
import ad.action.ActionCallback
import androidx.appcompat.app.hct00i00i00I0_2
import app.analytics.Analytics
import app.core.DeviceInfo
import app.core.LoadingDialog
import app.core.PlayerDataStore
import app.dots.CallbackHub
import app.events.EventBus
import com.applovin.impl.sdk.ad.hct000i00000I_2
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ThreadUtils
import com.elmelin.chat.gp.common.utils.Callback.TpAction.Action
import com.elmelin.chat.gp.data.KeyConfig
import com.elmelin.chat.gp.third.ad.core.AdConfigHolder
import com.elmelin.chat.gp.third.iap.IapMgr.InitStatus
import com.elmelin.chat.gp.third.iap.IapMgr.ProductID
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.Store
import com.revenuecat.purchases.models.Price
import java.util.Locale
import kotlin.text.hct00i0000I0_2

/**
 * ROLE: RevenueCat 购买管理器，集中处理 Pro 升级逻辑。
 * FEATURES: SDK 初始化、套餐匹配、购买执行、Pro 状态同步与全局事件推送。
 * NOTES: Pro 状态变化会同步更新本地存储、设备识别信息和升级完成广播。
 */
class ProPurchaseManager {
    /**
     * 初始化状态。
     */
    var initStatus: InitStatus? = null
    /**
     * 可用订阅套餐列表。
     */
    var offerings: List<Package>? = null

    /**
     * Returns the first package whose identifier matches productId, or null when offerings are
     * unset or nothing matches.
     */
    fun findPackage(productId: ProductID): Package? {
        val list: List<Package>? = this.offerings
        if (list == null) {
            return null
        }
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            // Both sides are lowercased with Locale.ROOT, so case and device locale don't affect
            // the match.
            val identifier = next.identifier.lowercase(Locale.ROOT)
            val name = productId.name.lowercase(Locale.ROOT)
            if (hct00i0000I0_2.hct00i00i00I0(name, identifier)) {
                return next
            }
        }
        return null
    }

    fun initPurchases(context: Activity, action: Action) {
        // Once SUCCESS, action gets true immediately; otherwise the status resets to NONE and the
        // SDK is configured again on every call.
        if (this.initStatus != InitStatus.SUCCESS) {
            this.initStatus = InitStatus.NONE
            Purchases.Companion.configure(
                PurchasesConfiguration.Builder(
                    context,
                    KeyConfig.inst().RC_Key
                ).appUserID(DeviceInfo.factory.get().getUserToken()).store(Store.PLAY_STORE).build()
            )
            // Offerings load asynchronously; the task delayed by 5000 ms runs on the UI thread
            // whether or not that load has finished.
            Purchases.sharedInstance
                .getOfferings(CallbackHub(10, this, action))
            ThreadUtils.runOnUiThreadDelayed(hct00i00i00I0_2(27, this, action), 5000)
            return
        }
        action.Invoke(true)
    }

    fun purchase(activity: Activity, source: String, productId: ProductID, callback: ActionCallback) {
        // Without SUCCESS, initialisation runs first with a callback built from the same
        // arguments.
        if (initStatus == InitStatus.SUCCESS) {
            LoadingDialog.show(activity)
            val findPackage: Package? = this.findPackage(productId)
            // Precondition: a package must match productId.
            val price: Price = findPackage!!.product.price
            // cost is in currency units: 4990000 micros becomes 4.99.
            Analytics.track(
                "Pro_Plan_Continue",
                arrayOf<Any?>(
                    "planname",
                    productId.name,
                    "cost",
                    (price.amountMicros.toFloat() / 1000000.0f),
                    "currency",
                    price.currencyCode,
                    "source",
                    source
                )
            )
            Purchases.sharedInstance.purchase(
                PurchaseParams.Builder(activity, findPackage).build(),
                PurchaseResultCallback(this, source, productId, findPackage, callback)
            )
            return
        }
        initPurchases(
            activity,
            com.google.firebase.remoteconfig.internal.hct000i00000iI_2(this, activity, source, productId, callback, 6)
        )
    }

    companion object {
        @JvmStatic
        val holder = AdConfigHolder(IapManagerFactory)

        @JvmStatic
        fun hasPayed(): Boolean {
            return PlayerDataStore.instance.get().getValue(
                "KEY_HAS_PAYED",
                java.lang.Boolean.FALSE
            ) as Boolean
        }

        /**
         * Without customerInfo the flag can only be raised (hasPro true), never cleared; with it,
         * the entitlement keyed by the app package name sets it either way.
         */
        @JvmStatic
        fun updateProState(customerInfo: CustomerInfo?, hasPro: Boolean) {
            // Taken before any write so a change can be detected below.
            val hasPayed: Boolean = hasPayed()
            if (customerInfo == null) {
                if (hasPro) {
                    PlayerDataStore.instance.get().putValue("KEY_HAS_PAYED", java.lang.Boolean.TRUE)
                }
            } else {
                val entitlementInfo: EntitlementInfo? =
                    customerInfo.entitlements.get(AppUtils.getAppPackageName())
                if (entitlementInfo == null || !entitlementInfo.isActive) {
                    PlayerDataStore.instance.get().putValue("KEY_HAS_PAYED", java.lang.Boolean.FALSE)
                } else {
                    entitlementInfo.identifier
                    PlayerDataStore.instance.get().putValue("KEY_HAS_PAYED", java.lang.Boolean.TRUE)
                }
            }
            // Only an actual flip sends the new mode to requestAdId and posts MSG_PAY_FINISH;
            // writing the same value again does nothing more.
            if (hasPayed() != hasPayed) {
                val modeInfo = hct000i00000I_2(
                    false,
                    arrayOf<Any?>("mode", if (hasPayed()) "pro" else "free")
                )
                DeviceInfo.factory.get().requestAdId(hct000i00000I_2(modeInfo, 27))
                EventBus.instance.get().post(null, "MSG_PAY_FINISH")
            }
        }
    }
}
