package app.purchase

/** The purchase manager under the names these callers use. */
typealias BillingManager = ProPurchaseManager
typealias PurchaseManager = ProPurchaseManager
