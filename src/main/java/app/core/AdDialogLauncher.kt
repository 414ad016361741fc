package app.core

/** The ad dialogs under the name these callers use: see LoadingDialog. */
typealias AdDialogLauncher = LoadingDialog
