// A stand-in for RevenueCat's offering models (see Purchases.kt): Offerings, Offering, Package.
package com.revenuecat.purchases

import com.revenuecat.purchases.models.StoreProduct

class Offerings(val current: Offering?, val all: Map<String, Offering>)

class Offering(val identifier: String, val availablePackages: List<Package>)

class Package(val identifier: String, val offering: String, val product: StoreProduct)
