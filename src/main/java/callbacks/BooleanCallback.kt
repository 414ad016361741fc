package callbacks

/** Answers a yes/no outcome, e.g. whether the chat limit dialog won the user another chat. */
fun interface BooleanCallback {
    fun Invoke(value: Boolean)
}
