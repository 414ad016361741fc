package appdata

/** The app's prefs store under the name these callers use. */
typealias AppDataManager = app.girls.PrefsHolder
