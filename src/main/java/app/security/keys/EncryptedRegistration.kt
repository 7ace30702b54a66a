/*
 * Holds encrypted registration values and fingerprints; the device info is private and cannot be
 * read outside this class.
 */
package app.security.keys

import payment.card.DeviceInfo

class EncryptedRegistration(
    val publicKeyCertificateFingerprint: String,
    val encryptedRgk: String,
    private val deviceInfo: DeviceInfo,
    val deviceFingerprint: String,
    val encryptedPin: String
)
