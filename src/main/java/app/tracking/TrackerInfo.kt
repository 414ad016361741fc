package app.tracking

/** The device info under the name these callers use. */
typealias TrackerInfo = app.core.DeviceInfo
