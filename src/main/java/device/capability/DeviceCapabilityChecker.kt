/*
 * A single query: whether the device runs Android Q or later.
 */
package device.capability

interface DeviceCapabilityChecker {
    fun isAndroidQOrLater(): Boolean
}
