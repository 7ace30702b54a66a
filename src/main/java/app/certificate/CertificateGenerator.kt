/*
 * Builds a self-signed X.509 v3 certificate with Bouncy Castle and can serialize it as PEM.
 * generate signs with the key pair's private key, uses the same name as issuer and subject, and
 * converts the result to a JCA certificate. The class keeps no state, so the two methods can be
 * called independently.
 */
package app.certificate

import org.bouncycastle.openssl.jcajce.JcaPEMWriter
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.bouncycastle.asn1.x500.X500Name
import java.io.StringWriter
import java.math.BigInteger
import java.security.KeyPair
import java.security.cert.X509Certificate
import java.util.Date
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import org.bouncycastle.jce.provider.BouncyCastleProvider

class CertificateGenerator {

    /**
     * validity is a number of days. notAfter is counted from the current time even when startDate
     * is given, so 30 days ends 2,592,000,000 ms after now.
     */
    fun generate(
        name: String,
        algorithm: HasId,
        keyPair: KeyPair,
        validity: Long,
        startDate: Date? = null
    ): X509Certificate {
        val validityInMillis = validity * millisPerDay
        val currentTimeMillis = System.currentTimeMillis()
        val notBefore = startDate ?: Date(currentTimeMillis)
        val notAfter = Date(currentTimeMillis + validityInMillis)

        // Every certificate made here gets serial number 1.
        val serialNumber = BigInteger.ONE
        // name must parse as an X.500 distinguished name, such as CN=Example.
        val subjectDN = X500Name(name)

        // algorithm.id must be a signature algorithm name that fits the key type, such as
        // SHA256withRSA.
        val contentSigner =
            JcaContentSignerBuilder(algorithm.id).build(keyPair.private)

        // The subject name is used as the issuer too, which makes the certificate self-signed.
        val x509v3CertificateBuilder = JcaX509v3CertificateBuilder(
            subjectDN,
            serialNumber,
            notBefore,
            notAfter,
            subjectDN,
            keyPair.public
        )

        val certificateHolder = x509v3CertificateBuilder.build(contentSigner)
        val certificateConverter = JcaX509CertificateConverter()
            .setProvider(BouncyCastleProvider())

        return certificateConverter.getCertificate(certificateHolder)
    }

    fun toPem(certificate: X509Certificate): String {
        val stringWriter = StringWriter()
        val objectPemWriter = JcaPEMWriter(stringWriter)
        objectPemWriter.writeObject(certificate)
        // Flushing pushes the buffered PEM text into the StringWriter before it is read.
        objectPemWriter.flush()

        return stringWriter.toString()
    }

    private companion object {
        /**
         * 86,400,000 milliseconds.
         */
        const val millisPerDay = 1000L * 60 * 60 * 24
    }
}
