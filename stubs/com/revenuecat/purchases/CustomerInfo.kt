// A stand-in for RevenueCat's customer models (see Purchases.kt): CustomerInfo and its
// entitlements, keyed by entitlement id.
package com.revenuecat.purchases

class CustomerInfo(val originalAppUserId: String, val entitlements: EntitlementInfos)

class EntitlementInfos(val all: Map<String, EntitlementInfo>) {
    val active: Map<String, EntitlementInfo>
        get() = all.filterValues { it.isActive }

    operator fun get(identifier: String): EntitlementInfo? = all[identifier]
}

class EntitlementInfo(val identifier: String, val isActive: Boolean)
