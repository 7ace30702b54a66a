/*
 * Checks that the generator makes a self-signed X.509 certificate for a given subject, signature
 * algorithm and key pair, and that it renders the certificate as PEM text. Validity is counted in
 * days from now, and an optional start date sets only notBefore.
 */
package app.certificate

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.util.Date

class CertificateGeneratorTest {

    /**
     * The id is the standard JCA name of the signature algorithm.
     */
    private val sha256WithRsa = object : HasId {
        override val id = "SHA256withRSA"
    }

    private val keyPair: KeyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()

    @Test
    fun generatesASelfSignedCertificateAndItsPem() {
        val generator = CertificateGeneratorProvider.get()

        val certificate = generator.generate("CN=device", sha256WithRsa, keyPair, 30)

        assertEquals(certificate.subjectX500Principal, certificate.issuerX500Principal)
        assertEquals("CN=device", certificate.subjectX500Principal.name)
        assertEquals(keyPair.public, certificate.publicKey)
        // Throws if the signature does not check against the public key, which fails the test.
        certificate.verify(keyPair.public)
        val pem = generator.toPem(certificate)
        assertTrue(pem.startsWith("-----BEGIN CERTIFICATE-----"))
        assertTrue(pem.trim().endsWith("-----END CERTIFICATE-----"))
    }

    @Test
    fun startDateMovesOnlyNotBefore() {
        val start = Date(System.currentTimeMillis() - 10L * 24 * 60 * 60 * 1000)
        val before = System.currentTimeMillis()

        val certificate = CertificateGenerator().generate("CN=device", sha256WithRsa, keyPair, 2, start)

        // X.509 times have whole seconds
        assertEquals(start.time / 1000, certificate.notBefore.time / 1000)
        // Measured from a time taken before the call. The 0.01-day lower margin (864 seconds)
        // absorbs the truncation to seconds and the time the call takes. A notAfter counted from
        // start would come out near -8 days.
        val days = (certificate.notAfter.time - before) / (24 * 60 * 60 * 1000.0)
        assertTrue("notAfter is 2 days from now, was $days", days > 1.99 && days <= 2.0)
    }
}
