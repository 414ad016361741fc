package app.core

/** FeedbackHelper's text checks under the name these callers use. */
typealias TextUtil = FeedbackHelper
