package app.core

/** The device info under the name these callers use: post runs an action once the advertising id is known. */
typealias TaskRunner = DeviceInfo
