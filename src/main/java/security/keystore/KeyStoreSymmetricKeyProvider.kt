/*
 * Creates and loads symmetric keys in the Android Keystore. createKey builds a KeyGenParameterSpec
 * from SymmetricKeyProps and generates the key through the AndroidKeyStore KeyGenerator, which
 * stores it under the props' alias. loadKey reads an entry back by alias through getKeyStore.
 * Checked errors listed in each method are logged and turned into a null result rather than
 * thrown.
 */
package security.keystore

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import app.crypto.keys.SymmetricKeyProps
import app.logging4.Logger2
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableEntryException
import java.security.cert.CertificateException
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

class KeyStoreSymmetricKeyProvider : BaseKeyProvider() {

    /**
     * Cached after the first getKeyStore call and reused afterwards.
     */
    private var keyStore: KeyStore? = null

    /**
     * Only the listed algorithm, provider and parameter exceptions are caught, logged and turned
     * into null. The key size, block modes and padding all come from keyProps.
     */
    private fun generateKey(keyProps: SymmetricKeyProps): SecretKey? {
        try {
            val keyGenerator =
                KeyGenerator.getInstance(keyProps.algorithm, KEYSTORE)
            keyGenerator.init(buildKeyParameterSpec(keyProps))
            return keyGenerator.generateKey()
        } catch (noSuchAlgoEx: NoSuchAlgorithmException) {
            Logger2.logAny("generateAndroidSymmetricKey", noSuchAlgoEx)
        } catch (noSuchProviderEx: NoSuchProviderException) {
            Logger2.logAny("generateAndroidSymmetricKey", noSuchProviderEx)
        } catch (invalidAlgoParamEx: InvalidAlgorithmParameterException) {
            Logger2.logAny("generateAndroidSymmetricKey", invalidAlgoParamEx)
        }

        return null
    }

    /**
     * Null is returned both when a caught exception is logged and when the entry at the alias is
     * missing or is not a SecretKey.
     */
    private fun loadSymmetricKey(alias: String, password: String?): SecretKey? {
        var key: SecretKey? = null
        try {
            // A null password becomes a null char array through toPasswordChars.
            val keyEntry = getKeyStore().getKey(alias, password.toPasswordChars())
            key = keyEntry as? SecretKey

        } catch (ksEx: KeyStoreException) {
            Logger2.logAny("getSymmetricKeyFromAndroidKeyStore", ksEx)
        } catch (certEx: CertificateException) {
            Logger2.logAny("getSymmetricKeyFromAndroidKeyStore", certEx)
        } catch (ioEx: IOException) {
            Logger2.logAny("getSymmetricKeyFromAndroidKeyStore", ioEx)
        } catch (noSuchAlgoEx: NoSuchAlgorithmException) {
            Logger2.logAny("getSymmetricKeyFromAndroidKeyStore", noSuchAlgoEx)
        } catch (outEx: UnrecoverableEntryException) {
            Logger2.logAny("getSymmetricKeyFromAndroidKeyStore", outEx)
        }
        return key
    }

    /**
     * The key is limited to encryption and decryption, and the alias given here is the one loadKey
     * must use later.
     */
    private fun buildKeyParameterSpec(keyProps: SymmetricKeyProps): KeyGenParameterSpec {
        return KeyGenParameterSpec.Builder(keyProps.alias, PURPOSE)
            .setKeySize(keyProps.keySize)
            .setBlockModes(keyProps.blockModes)
            .setEncryptionPaddings(keyProps.encryptionPadding)
            .build()
    }

    @Throws(
        KeyStoreException::class,
        CertificateException::class,
        NoSuchAlgorithmException::class,
        IOException::class
    )
    /**
     * Every call runs load(null) again before returning the instance, so callers always get an
     * initialized store.
     */
    fun getKeyStore(): KeyStore {
        keyStore = keyStore ?: KeyStore.getInstance(KEYSTORE)
        return if (keyStore != null) {
            val keyStore = keyStore ?: throw KeyStoreException()
            keyStore.load(null)
            keyStore
        } else {
            throw KeyStoreException()
        }
    }

    override fun createKey(keyProps: SymmetricKeyProps): SecretKey? = generateKey(keyProps)

    override fun loadKey(alias: String, password: String?): SecretKey? =
        loadSymmetricKey(alias, password)

    companion object {
        private const val KEYSTORE = "AndroidKeyStore"
        // Both flags are ORed together so a single key can serve encryption and decryption.
        private const val PURPOSE = KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
    }

}
