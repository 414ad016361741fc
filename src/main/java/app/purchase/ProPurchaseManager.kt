/*
 * Wraps the RevenueCat Purchases SDK for the Pro upgrade. While initStatus is not SUCCESS,
 * initPurchases configures the SDK and requests offerings, and the callback for that request fills
 * the package list. purchase goes to the store only after that SUCCESS status; before it, purchase
 * runs setup first. Pro status lives in PlayerDataStore under KEY_HAS_PAYED: updateProState writes
 * it from customer info, and every isPro-style getter reads it back through hasPayed. A change of
 * that flag re-requests the ad id with the new mode and posts MSG_PAY_FINISH.
 */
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

    /** The offerings under the name the offerings callback (CallbackHub as BillingState) fills. */
    var availablePackages: List<Package>?
        get() = offerings
        set(value) {
            // Writing here replaces offerings, so findPackage and getPackage see the new list on
            // their next call.
            offerings = value
        }

    /** The purchase check: true only while the stored store entitlement says paid. */
    fun isPro(): Boolean = hasPayed()

    /** isPro() under the property names some callers read. */
    val isPro: Boolean
        @JvmName("isProValue") get() = hasPayed()
    val isProUser: Boolean
        get() = hasPayed()

    /** The settings screen shows its pro title while this holds: the same check as isPro(). */
    fun isEnabled(): Boolean = hasPayed()

    /** The package of productId; only asked for once the offerings are in (isAvailable). */
    fun getPackage(productId: ProductID): Package = findPackage(productId)!!

    /**
     * Goes through initPurchases, so when setup has already succeeded, action receives true at
     * once.
     */
    fun initPurchase(context: Activity, action: Action<in Boolean>) = initPurchases(context, action)

    /** The subscription screen asks this while purchases are unavailable: set up again, then action. */
    fun showPayment(activity: Activity, action: Action<in Boolean>) = initPurchases(activity, action)

    /**
     * Returns the first package whose identifier and the ProductID name, both lowercased, pass
     * hct00i0000I0_2.hct00i00i00I0. It returns null when the offerings have not arrived or when no
     * package matches.
     */
    fun findPackage(productId: ProductID): Package? {
        val list: List<Package>? = this.offerings
        if (list == null) {
            return null
        }
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            val identifier = next.identifier.lowercase(Locale.ROOT)
            val name = productId.name.lowercase(Locale.ROOT)
            if (hct00i0000I0_2.hct00i00i00I0(name, identifier)) {
                return next
            }
        }
        return null
    }

    fun initPurchases(context: Activity, action: Action<in Boolean>) {
        if (this.initStatus != InitStatus.SUCCESS) {
            this.initStatus = InitStatus.NONE
            // Each call that finds setup incomplete sets the status to NONE and configures the SDK
            // again. It uses RC_Key, takes the device's userToken as the app user id, and targets
            // the Play Store.
            Purchases.Companion.configure(
                PurchasesConfiguration.Builder(
                    context,
                    KeyConfig.inst().RC_Key
                ).appUserID(DeviceInfo.factory.get().userToken).store(Store.PLAY_STORE).build()
            )
            // action is passed on to the offerings callback and to the delayed task instead of
            // being called here, so those two decide when and how the caller continues.
            Purchases.sharedInstance
                .getOfferings(CallbackHub(10, this, action))
            // The same manager and action also go to a task posted on the UI thread to run 5000 ms
            // later, whatever the offerings request does in the meantime.
            ThreadUtils.runOnUiThreadDelayed(hct00i00i00I0_2(27, this, action), 5000)
            return
        }
        action.Invoke(true)
    }

    fun purchase(activity: Activity, source: String, productId: ProductID, callback: ActionCallback) {
        if (initStatus == InitStatus.SUCCESS) {
            // The loading dialog stays up until PurchaseResultCallback hides it on completion or
            // on error.
            LoadingDialog.show(activity)
            val findPackage: Package? = this.findPackage(productId)
            val price: Price = findPackage!!.product.price
            // Cost is reported in currency units, amountMicros divided by 1,000,000, so 4990000
            // micros becomes 4.99.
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
            // The result callback gets the same source, productId and package, so its subscribe
            // event carries the same fields as the continue event above.
            Purchases.sharedInstance.purchase(
                PurchaseParams.Builder(activity, findPackage).build(),
                PurchaseResultCallback(this, source, productId, findPackage, callback)
            )
            return
        }
        // Setup is not done yet, so this call makes no purchase request itself. It hands
        // initPurchases a continuation built from the same activity, source, productId and
        // callback.
        initPurchases(
            activity,
            com.google.firebase.remoteconfig.internal.hct000i00000iI_2(this, activity, source, productId, callback, 6)
        )
    }

    companion object {
        @JvmField
        val holder = AdConfigHolder(IapManagerFactory)

        /** The same holder under the other names callers use. */
        @JvmField
        val instance = holder

        /**
         * getInstance and isAvailable both read through holder.get(), the holder built on
         * IapManagerFactory.
         */
        @JvmStatic
        fun getInstance(): ProPurchaseManager = holder.get()

        /** Purchases are available once the store setup has succeeded. */
        @JvmStatic
        fun isAvailable(): Boolean = holder.get().initStatus == InitStatus.SUCCESS

        /** updateProState under the name the customer-info callback uses. */
        @JvmStatic
        fun handleCustomerInfo(customerInfo: CustomerInfo?, hasPro: Boolean) = updateProState(customerInfo, hasPro)

        @JvmStatic
        fun hasPayed(): Boolean {
            // Reads KEY_HAS_PAYED with FALSE as the default, so a device that never stored the key
            // counts as free. The cast expects the stored value to be a Boolean.
            return PlayerDataStore.instance.getValue(
                "KEY_HAS_PAYED",
                java.lang.Boolean.FALSE
            ) as Boolean
        }

        @JvmStatic
        fun updateProState(customerInfo: CustomerInfo?, hasPro: Boolean) {
            // The old flag is captured first so the end of the method can tell whether this call
            // changed it.
            val hasPayed: Boolean = hasPayed()
            if (customerInfo == null) {
                // Without customer info, hasPro can only turn the flag on. For example,
                // updateProState(null, false) leaves an earlier pro value in place.
                if (hasPro) {
                    PlayerDataStore.instance.putValue("KEY_HAS_PAYED", java.lang.Boolean.TRUE)
                }
            } else {
                // The entitlement is looked up with the app's package name as its key.
                val entitlementInfo: EntitlementInfo? =
                    customerInfo.entitlements.get(AppUtils.getAppPackageName())
                // A missing or inactive entitlement clears the flag, so a user whose entitlement
                // is no longer active turns back to free.
                if (entitlementInfo == null || !entitlementInfo.isActive) {
                    PlayerDataStore.instance.putValue("KEY_HAS_PAYED", java.lang.Boolean.FALSE)
                } else {
                    entitlementInfo.identifier
                    PlayerDataStore.instance.putValue("KEY_HAS_PAYED", java.lang.Boolean.TRUE)
                }
            }
            // Only a real change, free to pro or pro to free, triggers these side effects; writing
            // the value it already had sends nothing. The mode field reads pro or free from the
            // new value.
            if (hasPayed() != hasPayed) {
                val modeInfo = hct000i00000I_2(
                    false,
                    arrayOf<Any?>("mode", if (hasPayed()) "pro" else "free")
                )
                DeviceInfo.factory.get().requestAdId(hct000i00000I_2(modeInfo, 27))
                // MSG_PAY_FINISH is posted with a null payload, after the ad id request has been
                // handed the new mode.
                EventBus.instance.get().post(null, "MSG_PAY_FINISH")
            }
        }
    }
}
