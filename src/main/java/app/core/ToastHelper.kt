package app.core

import com.blankj.utilcode.util.ToastUtils

object ToastHelper {
    /** A short toast with the text; nothing for null or empty text. */
    @JvmStatic
    fun showToast(text: String?) {
        if (!FeedbackHelper.isNullOrEmpty(text)) {
            ToastUtils.showShort(text)
        }
    }
}
