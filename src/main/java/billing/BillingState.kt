package billing

/** The purchase manager under the names these callers use (its state, isAvailable). */
typealias BillingState = app.purchase.ProPurchaseManager
typealias PurchaseStatus = app.purchase.ProPurchaseManager
