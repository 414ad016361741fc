package app.event

/** The app's one message bus under the name these callers use. */
typealias MessageBus = event.EventBus
