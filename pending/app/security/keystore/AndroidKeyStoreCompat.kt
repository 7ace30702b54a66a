/*
 * Manages an AES key in the Android Keystore that works only within a set number of seconds after
 * the user authenticates, and builds the matching AES/CBC/PKCS7 cipher. The keystore is loaded
 * lazily on first use and then shared by lookup, creation and deletion. Callers get a key from
 * getOrCreateKey, which returns the stored key or generates one, and then initialise a cipher from
 * createCipher with it. Failures while reading, creating or deleting are logged and become null or
 * a no-op rather than being thrown.
 */
package app.security.keystore

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import app.logging4.logAny
import device.contactless.PaymentDeviceInfo
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import util.extensions.logTag

class AndroidKeyStoreCompat(
    private val configurationProvider: PaymentDeviceInfo
) {
    /**
     * Loaded on first access, so constructing this class does not touch the keystore; later calls
     * reuse the same loaded instance.
     */
    private val keyStoreLazy: Lazy<KeyStore> = lazy { loadKeyStore() }

    /**
     * Returns null rather than throwing when generation fails; the failure is only logged.
     */
    private fun createKey(alias: String): SecretKey? {
        return try {
            KeyGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEYSTORE
            ).apply {
                init(
                    buildKeySpec(alias)
                )
            }.generateKey()
        } catch (e: Exception) {
            logAny(logTag(), e)
            null
        }
    }

    /**
     * Yields null both when no entry exists under the alias and when the entry is not a SecretKey,
     * so getOrCreateKey treats both as missing.
     */
    private fun getKey2(alias: String): SecretKey? {
        return try {
            getKeyStore().getKey(alias, null) as? SecretKey
        } catch (e: Exception) {
            logAny(logTag(), e)
            null
        }
    }

    /**
     * The key may only encrypt and decrypt with CBC and PKCS7 padding, which must match the
     * transformation in createCipher. It stays usable for timeoutSeconds after each user
     * authentication and is kept when new biometrics are enrolled.
     */
    private fun buildKeySpec(keyAlias: String): KeyGenParameterSpec {
        return KeyGenParameterSpec.Builder(
            keyAlias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        ).setBlockModes(KeyProperties.BLOCK_MODE_CBC)
            .setUserAuthenticationRequired(true)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
            .setUserAuthenticationValidityDurationSeconds(
                configurationProvider.timeoutSeconds
            )
            .setInvalidatedByBiometricEnrollment(false)
            .build()
    }

    private fun loadKeyStore(): KeyStore =
        KeyStore.getInstance(
            ANDROID_KEYSTORE
        ).apply {
            // The Android Keystore must be loaded before its entries can be read; it takes no
            // stream or password.
            load(null)
        }

    private fun getKeyStore(): KeyStore = keyStoreLazy.value

    /**
     * Errors are logged and swallowed, so callers cannot tell whether the entry was removed.
     */
    fun deleteKey(alias: String) {
        try {
            getKeyStore().deleteEntry(alias)
        } catch (e: Exception) {
            logAny(logTag(), e)
        }
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    fun createCipher(): Cipher {
        // The cipher is returned uninitialised; its algorithm, mode and padding agree with
        // buildKeySpec, and it needs init with a key from getOrCreateKey.
        return Cipher.getInstance("${KeyProperties.KEY_ALGORITHM_AES}/${KeyProperties.BLOCK_MODE_CBC}/${KeyProperties.ENCRYPTION_PADDING_PKCS7}")
    }

    /**
     * Generates a key only when lookup yields null; a null result means both lookup and generation
     * failed.
     */
    fun getOrCreateKey(alias: String): SecretKey? =
        getKey2(alias) ?: createKey(alias)

    companion object {
        private const val ANDROID_KEYSTORE = "AndroidKeyStore"
    }
}
