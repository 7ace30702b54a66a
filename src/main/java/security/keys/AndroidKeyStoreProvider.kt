/*
 * Creates key pairs inside the Android KeyStore and reads them back as KeyPair objects, using one
 * lazily obtained KeyStore instance kept in a field. createKey lets generator and spec errors
 * reach the caller. loadKey goes through loadKeyStore and turns each checked keystore failure,
 * including a missing entry or certificate, into a logged error and a null result.
 */
package security.keys

import app.crypto.keys.KeyGenParameters
import app.logging4.Logger2
import java.io.IOException
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.UnrecoverableEntryException
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.spec.AlgorithmParameterSpec

/**
 * Global Android KeyProvider class.
 * Handle keyStore and keyPair and generate and load its keys
 */
class AndroidKeyStoreProvider : KeyPairProviderBase() {

    companion object

    // KeyStore instance, created on first use
    private var keyStore: KeyStore? = null

    /**
     * The cached instance is reused, but load(null) runs on every call to initialize the
     * AndroidKeyStore. The local copy lets the null check smart-cast the mutable field.
     */
    @Throws(IOException::class, KeyStoreException::class, NoSuchAlgorithmException::class, CertificateException::class)
    fun loadKeyStore(): KeyStore {
        if (this.keyStore == null) {
            this.keyStore = KeyStore.getInstance("AndroidKeyStore")
        }
        val keyStore = this.keyStore
        if (keyStore != null) {
            keyStore.load(null)
            return keyStore
        } else {
            throw KeyStoreException()
        }
    }

    override fun createKey(keyProps: KeyGenParameters): KeyPair {
        // The AndroidKeyStore provider keeps the generated private key inside the keystore. The
        // algorithm is resolved before the spec check, so an unknown algorithm fails before a
        // missing spec does.
        val keyPairGenerator = KeyPairGenerator.getInstance(keyProps.algorithm, "AndroidKeyStore")
        val spec: AlgorithmParameterSpec? = keyProps.keyGenParamSpecs
        if (spec == null) {
            throw IllegalArgumentException("A keyGenParamsSpecs property is required to " +
                    "create a new keyPair in AndroidKeyStore")
        } else {
            keyPairGenerator.initialize(spec)
            return keyPairGenerator.genKeyPair()
        }
    }

    override fun loadKey(alias: String, password: String?): KeyPair? {
        var keyPair: KeyPair? = null
        try {
            val keyStore = loadKeyStore()
            // The entry is read with a null protection parameter. An entry of another kind becomes
            // null through the safe cast and is reported below as a missing key.
            val entry = keyStore.getEntry(alias, null) as? KeyStore.PrivateKeyEntry
            if (entry == null) {
                throw UnrecoverableEntryException("The key " + alias + " does not exist " +
                        "in AndroidKeyStore")
            }
            // The public half of the pair is taken from the certificate stored under the same
            // alias.
            val certificate: Certificate? = keyStore.getCertificate(alias)
            if (certificate == null) {
                throw CertificateException("The certificate associated to $alias does not" +
                        " exist in AndroidKeyStore")
            }
            keyPair = KeyPair(certificate.publicKey, entry.privateKey)
        } catch (e1: KeyStoreException) {
            // Each caught failure is logged under the same tag and leaves keyPair null. Exceptions
            // of other types still reach the caller.
            Logger2.logError("getKey", null, e1)
        } catch (e1: CertificateException) {
            Logger2.logError("getKey", null, e1)
        } catch (e1: IOException) {
            Logger2.logError("getKey", null, e1)
        } catch (e1: NoSuchAlgorithmException) {
            Logger2.logError("getKey", null, e1)
        } catch (e1: UnrecoverableEntryException) {
            Logger2.logError("getKey", null, e1)
        }
        return keyPair
    }
}
