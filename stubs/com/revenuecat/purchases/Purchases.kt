// A stand-in for RevenueCat's Purchases SDK (com.revenuecat:purchases; no store or RevenueCat
// account here). It serves one current offering with the Weekly and Lifetime packages the app
// asks for, answers every customer as unpaid (no active entitlement) and ends every purchase with
// a store error, so the purchase check stays in force. Only a test's own call to
// setActiveEntitlementsForTest can make a customer paid. Answers arrive on the main thread.
package com.revenuecat.purchases

import android.os.Handler
import android.os.Looper
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.StoreProduct

class Purchases private constructor(val configuration: PurchasesConfiguration) {
    val appUserID: String = configuration.appUserID ?: "anonymous"

    private val main = Handler(Looper.getMainLooper())

    private val offering = Offering(
        "default",
        listOf(
            Package("\$rc_weekly", "default", StoreProduct("pro_weekly", Price("$4.99", 4_990_000L, "USD"))),
            Package("\$rc_lifetime", "default", StoreProduct("pro_lifetime", Price("$39.99", 39_990_000L, "USD")))
        )
    )

    fun getOfferings(callback: ReceiveOfferingsCallback) {
        main.post { callback.onReceived(Offerings(offering, mapOf(offering.identifier to offering))) }
    }

    fun getCustomerInfo(callback: ReceiveCustomerInfoCallback) {
        main.post { callback.onReceived(customerInfo()) }
    }

    /** No store can charge here: the purchase ends with an error and the customer stays as is. */
    fun purchase(params: PurchaseParams, callback: PurchaseCallback) {
        main.post {
            callback.onError(
                PurchasesError(
                    PurchasesErrorCode.StoreProblemError,
                    "No store is available to buy ${params.packageToPurchase.product.id}"
                ),
                false
            )
        }
    }

    private fun customerInfo(): CustomerInfo {
        val all = testEntitlements.associateWith { EntitlementInfo(it, true) }
        return CustomerInfo(appUserID, EntitlementInfos(all))
    }

    companion object {
        @Volatile
        private var instance: Purchases? = null

        @Volatile
        private var testEntitlements: Set<String> = emptySet()

        @JvmStatic
        val isConfigured: Boolean
            get() = instance != null

        @JvmStatic
        val sharedInstance: Purchases
            get() = instance ?: throw UninitializedPropertyAccessException(
                "Purchases is not configured: call Purchases.configure first"
            )

        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases(configuration).also { instance = it }

        /** For tests only: the customer gets these entitlements as active (none = unpaid). */
        @JvmStatic
        fun setActiveEntitlementsForTest(vararg entitlementIds: String) {
            testEntitlements = entitlementIds.toSet()
        }
    }
}
