package app.girls

/** The app's prefs store under the name these callers use. */
typealias GirlsPrefs = app.girls.PrefsHolder
