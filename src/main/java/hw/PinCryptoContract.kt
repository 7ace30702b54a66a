/*
 * Declares PIN-based key operations: deriving a key from an app id and an optional PIN,
 * re-encrypting a stored key for a new PIN, and wrapping a software token key.
 */
package hw

import java.security.PrivateKey

interface PinCryptoContract {
    fun createTrustedDevicePinKey(trustedDeviceAppId: String, pinCreatedByUserAndEnteredInApp: String?): ByteArray

    fun changePinEncryptedKey(
        appId: String,
        oldMagicCode: String,
        newMagicCode: String,
        storedUserKey: String
    ): ByteArray

    fun createSoftwareTokenEncryptedKey(
        appId: String,
        pin: String,
        softwareTokenPrivateKey: PrivateKey,
        encodedAndEncryptedUserKey: String
    ): ByteArray
}
