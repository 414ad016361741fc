package com.elmelin.chat.gp.third.ad.core

import androidx.annotation.Keep

class AdManager {
    @Keep
    inner class ProductConfig {
        /**
         * The default text keeps a backslash before every quote.
         */
        var ad_click = "{\\\"1\\\":100, \\\"2\\\":100}"
    }
}
