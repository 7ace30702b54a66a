/*
 * Supplies device info for digitization and a device fingerprint string.
 */
package app.payment.card

import payment.card.DeviceInfo

interface DeviceFingerprintInfo {

    fun getDigitizeDeviceInfo(): DeviceInfo

    fun getFingerprint(): String
}
