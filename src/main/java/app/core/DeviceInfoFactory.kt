/*
 * Builds each DeviceInfo with an empty cached id, so the first requestAdId call goes to AdIdTask.
 */
package app.core

object DeviceInfoFactory : () -> DeviceInfo {
    override fun invoke(): DeviceInfo {
        return DeviceInfo().apply {
            cachedId = ""
        }
    }
}
