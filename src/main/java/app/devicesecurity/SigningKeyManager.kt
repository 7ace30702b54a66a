/*
 * Creates a 2048-bit RSA key pair, wraps its public key in a self-signed SHA-256-with-RSA
 * certificate, and keeps the private key in the Android Keystore under one fixed alias. The
 * expected order is to generate the pair, build the certificate from it, store the private key
 * with that certificate, then load it later. Each store or load opens and loads the keystore anew,
 * so no keystore state is held between calls.
 */
package app.devicesecurity

import app.certificate.CertificateGenerator
import com.calnono.one.crypto.certificates.JcaAlgorithms
import com.calnono.one.crypto.keystorage.asymmetric.Algorithm
import app.common.view.subtractDays as minusDays
import injection.config.AppScope
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.cert.X509Certificate
import java.util.Date

@AppScope
class SigningKeyManager(private val certificateGenerator: CertificateGenerator) {

    /**
     * Returns the PEM text of the certificate as produced by the generator, not a hash of it.
     */
    fun getCertificateFingerprint(certificate: X509Certificate): String {
        return certificateGenerator.toPem(certificate)
    }

    fun createSelfSignedCertificate(keyPair: KeyPair): X509Certificate {
        // Valid for five years, with the start date moved back by one day
        return certificateGenerator.generate(
            name = "CN=Contoso,O=Contoso Finance Group,C=PL",
            algorithm = JcaAlgorithms.SHA256WITHRSA,
            keyPair = keyPair,
            validity = 365 * 5,
            startDate = Date().minusDays(1)
        )
    }

    fun generateKeyPair(): KeyPair {
        val keyPairGenerator = KeyPairGenerator
            .getInstance(Algorithm.RSA.value)
        // The key size is fixed at 2048 bits, and every call yields a new, unrelated pair.
        keyPairGenerator.initialize(2048)
        return keyPairGenerator.genKeyPair()
    }

    fun storePrivateKey(privateKey: PrivateKey, certificate: X509Certificate) {
        val keyStore =
            KeyStore.getInstance(KEYSTORE_ANDROID).apply {
                // A KeyStore must be loaded before use; for the Android Keystore, load(null) needs
                // no stream or password.
                load(null)
            }
        // Writing under the same alias overwrites any earlier entry, so only one key is kept; the
        // entry has no password and a one-certificate chain.
        keyStore.setKeyEntry(
            PRIVATE_KEY_ALIAS,
            privateKey,
            null,
            arrayOf(certificate))
    }

    fun loadPrivateKey(): PrivateKey? {
        val keyStore =
            KeyStore.getInstance(KEYSTORE_ANDROID)
                .apply {
                load(null)
            }
        val entry =
            keyStore.getEntry(PRIVATE_KEY_ALIAS, null)
        // Yields null when nothing is stored under the alias or the entry is not a private-key
        // entry.
        return (entry as? KeyStore.PrivateKeyEntry)?.privateKey
    }

    companion object {
        private const val PRIVATE_KEY_ALIAS =
            "privateKeyAlias"
        private const val KEYSTORE_ANDROID =
            "AndroidKeyStore"
    }
}
