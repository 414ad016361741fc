package msg

/** The app's one message bus under the name these callers use. */
typealias MsgBus = event.EventBus
