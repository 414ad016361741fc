/*
 * Receives the outcome of one store purchase started by ProPurchaseManager.purchase. Both outcomes
 * first hide the loading dialog, then answer callback: true on completion, false on error. On
 * completion it refreshes the stored Pro flag from the returned customer info, reports the IAP
 * event, and tracks Pro_Plan_Subscribe with the plan, cost, currency and source.
 */
package app.purchase

import ad.action.ActionCallback
import android.graphics.Color
import android.view.Gravity
import app.analytics.Analytics
import app.core.LoadingDialog
import app.tracking.TenjinTracker
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.elmelin.chat.gp.third.iap.IapMgr.ProductID
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.StoreTransaction

class PurchaseResultCallback(private val manager: ProPurchaseManager, private val source: String, private val productId: ProductID, private val purchasePackage: Package, private val callback: ActionCallback) : PurchaseCallback {
    override fun onCompleted(storeTransaction: StoreTransaction, customerInfo: CustomerInfo) {
        LoadingDialog.hide()
        // hasPro is false here, so the stored flag follows only the entitlement in customerInfo,
        // not the mere fact that the purchase completed.
        ProPurchaseManager.updateProState(customerInfo, false)
        TenjinTracker.lazyPrefs.get().reportIapEvent()
        val price: Price = purchasePackage.product.price
        Analytics.track(
            "Pro_Plan_Subscribe",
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
        callback.Invoke(true)
    }

    /**
     * cancelled is not read, so a purchase the user cancelled also shows the error toast and
     * answers false.
     */
    override fun onError(error: PurchasesError, cancelled: Boolean) {
        LoadingDialog.hide()
        val str = error.message
        val defaultMaker = ToastUtils.getDefaultMaker()
        // The toast sits at the top, offset by the status bar height so it appears just below the
        // bar, with black text and the short duration.
        defaultMaker.setGravity(Gravity.TOP, 0, BarUtils.getStatusBarHeight())
        defaultMaker.setDurationIsLong(false)
        defaultMaker.setTextColor(Color.BLACK)
        defaultMaker.show(str, *arrayOfNulls<Any>(0))
        error.message
        callback.Invoke(false)
    }
}
