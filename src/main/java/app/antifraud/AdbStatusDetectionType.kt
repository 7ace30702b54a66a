/*
 * Wraps one flag telling whether ADB is enabled on the device.
 */
package app.antifraud

data class AdbStatusDetectionType(
    val isAdbEnabled: Boolean
)
