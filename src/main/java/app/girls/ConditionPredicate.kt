/*
 * Adapts a Kotlin predicate to java.util.function.Predicate so it can be used in stream filters.
 */
package app.girls

import com.elmelin.chat.gp.ui.setting.ActivitySelectLanguage
import java.util.function.Predicate

// kind 区分调用来源，每种都用 function 判断元素
class ConditionPredicate<T>(private val function: (T) -> Boolean, private val kind: Int) :
    Predicate<T> {
    /**
     * Every kind returns the wrapped function's result unchanged.
     */
    override fun test(t: T): Boolean = when (kind) {
        0 -> {
            function.invoke(t)
        }

        1 -> {
            function.invoke(t)
        }

        else -> {
            val randomBucket = ActivitySelectLanguage.randomBucket
            function.invoke(t)
        }
    }
}
