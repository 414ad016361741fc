// A stand-in for RevenueCat's PurchasesError (see Purchases.kt).
package com.revenuecat.purchases

/**
 * RevenueCat defines many error codes, such as NetworkError; this stub has only one.
 */
enum class PurchasesErrorCode { StoreProblemError }

class PurchasesError(val code: PurchasesErrorCode, val underlyingErrorMessage: String? = null) {
    val message: String
        get() = underlyingErrorMessage ?: code.name

    override fun toString(): String = "PurchasesError(code=$code, message=$message)"
}
