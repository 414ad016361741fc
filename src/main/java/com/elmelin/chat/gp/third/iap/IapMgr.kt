/*
 * Groups enums for the purchase setup status and the two product kinds.
 */
package com.elmelin.chat.gp.third.iap

class IapMgr private constructor() {

    enum class InitStatus {
        NONE,
        SUCCESS,
        ERROR
    }

    enum class ProductID {
        Weekly,
        Lifetime
    }

}
