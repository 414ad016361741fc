package app.tracking2

/**
 * Receives the parsed result of an HTTP lookup; null when the body held no such object.
 */
abstract class CBInnerCallBackAdapter<T> {
    abstract fun onCallBackSuccess(data: T?)
}
