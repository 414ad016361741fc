package util

import app.core.FeedbackHelper

/** Whether the text, blanks trimmed, is a JSON object or array (FeedbackHelper.isJsonObjectOrArray). */
fun String.isJsonObjectOrArray(): Boolean = FeedbackHelper.isJsonObjectOrArray(this)
