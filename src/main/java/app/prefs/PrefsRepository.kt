package app.prefs

/** The app's prefs store under the name these callers use. */
typealias PrefsRepository = app.girls.PrefsHolder
