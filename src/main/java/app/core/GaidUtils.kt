package app.core

/** The device info under the name these callers use. */
typealias GaidUtils = app.core.DeviceInfo
