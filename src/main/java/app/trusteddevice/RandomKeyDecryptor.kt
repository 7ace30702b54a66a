/*
 * Contract for recovering raw key bytes from an app id, PIN and stored keys.
 */
package app.trusteddevice

interface RandomKeyDecryptor {
  fun decryptRandomKey(
    appId: String,
    pin: String,
    storedUserKey: ByteArray,
    randomKey: String,
  ): ByteArray
}
