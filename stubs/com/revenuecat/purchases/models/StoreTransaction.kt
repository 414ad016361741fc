// A stand-in for RevenueCat's StoreTransaction (see ../Purchases.kt): a finished store purchase.
package com.revenuecat.purchases.models

class StoreTransaction(val orderId: String?, val productIds: List<String>, val purchaseTime: Long)
