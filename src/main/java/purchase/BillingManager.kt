package purchase

/** The purchase manager under the name these callers use. */
typealias BillingManager = app.purchase.ProPurchaseManager
