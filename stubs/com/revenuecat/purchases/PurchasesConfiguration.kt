// A stand-in for RevenueCat's PurchasesConfiguration (see Purchases.kt): the settings given to
// Purchases.configure.
package com.revenuecat.purchases

import android.content.Context

class PurchasesConfiguration private constructor(builder: Builder) {
    val context: Context = builder.context
    val apiKey: String = builder.apiKey
    val appUserID: String? = builder.appUserID
    val store: Store = builder.store

    class Builder(val context: Context, val apiKey: String) {
        var appUserID: String? = null
        var store: Store = Store.PLAY_STORE

        fun appUserID(appUserID: String?): Builder = apply { this.appUserID = appUserID }

        fun store(store: Store): Builder = apply { this.store = store }

        fun build(): PurchasesConfiguration = PurchasesConfiguration(this)
    }
}

/**
 * Only PLAY_STORE exists in this stub, whereas RevenueCat's Store also lists other stores, such as
 * AMAZON.
 */
enum class Store { PLAY_STORE }
