package com.elmelin.chat.gp.third.ad.core

/** The app's lazy holder with the prefs helpers, under the name these callers use. */
typealias AdConfigHolder<T> = AdEventManager<T>
