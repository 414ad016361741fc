package girls

/** The app's prefs store under the name these callers use. */
typealias AppGraph = app.girls.PrefsHolder
