/*
 * Groups saved player data into one @Keep class with a separate string-keyed map for each value
 * type.
 */
package com.elmelin.chat.gp.common.utils

import androidx.annotation.Keep

class PlayerDataHelper {
    @Keep
    class PlayerData {
        var StringData: MutableMap<String, String> = HashMap()
        var IntData: MutableMap<String, Int> = HashMap()
        var BoolData: MutableMap<String, Boolean> = HashMap()
        var FloatData: MutableMap<String, Float> = HashMap()
        var LongData: MutableMap<String, Long> = HashMap()

        /**
         * Checks all five maps in turn. Nothing stops the same key from being stored in more than
         * one map, and this reports true if any of them has it.
         */
        fun hasKey(key: String): Boolean {
            return StringData.containsKey(key) || IntData.containsKey(key) || BoolData.containsKey(key) || FloatData.containsKey(key) || LongData.containsKey(key)
        }
    }
}
