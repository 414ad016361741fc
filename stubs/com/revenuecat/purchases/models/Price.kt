// A stand-in for RevenueCat's models (see ../Purchases.kt): a price as shown and in micros.
package com.revenuecat.purchases.models

class Price(val formatted: String, val amountMicros: Long, val currencyCode: String)

class StoreProduct(val id: String, val price: Price)
