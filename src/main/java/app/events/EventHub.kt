package app.events

/** The app's one message bus under the name these callers use. */
typealias EventHub = event.EventBus
