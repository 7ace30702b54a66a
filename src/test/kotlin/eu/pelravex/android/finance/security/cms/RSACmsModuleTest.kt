/*
 * Round-trips CMS messages between RSACmsModule instances that share a root certificate. The test
 * makes a self-signed root plus app and server certificates signed by the root, each with a new
 * RSA key pair. provider() gives a module its own certificate and key, the peer's certificate and
 * the common root, with no intermediate. Tests cover a server-encrypted and signed message decoded
 * by the app, rejection of a signature from a certificate outside the root, and the PKCS#10
 * request from CertificateRequestGeneratorImpl.
 */
package eu.pelravex.android.finance.security.cms

import org.junit.Assert.assertArrayEquals
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.spongycastle.asn1.x500.X500Name
import org.spongycastle.asn1.x500.style.BCStyle
import org.spongycastle.cert.jcajce.JcaX509CertificateConverter
import org.spongycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.spongycastle.cms.CMSException
import org.spongycastle.operator.jcajce.JcaContentSignerBuilder
import org.spongycastle.pkcs.PKCS10CertificationRequest
import java.math.BigInteger
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.PrivateKey
import java.security.Security
import java.security.cert.X509Certificate
import java.util.Date

class RSACmsModuleTest {

    /** The module installs its provider JVM-wide; later tests in the same JVM expect the default order. */
    @After
    fun removeProvider() = Security.removeProvider("SC")

    /**
     * Each call makes a new 1024-bit RSA pair, and each certificate field below calls it once.
     */
    private fun keys(): KeyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair()

    private fun cert(name: String, keys: KeyPair, issuer: String, issuerKey: PrivateKey): X509Certificate {
        // The current time serves as the serial, and validity runs from one minute before now to
        // one hour after, so a certificate is valid as soon as it is made.
        val now = System.currentTimeMillis()
        // The issuer is named CN=issuer and the subject CN=name, signed with SHA1withRSA under
        // issuerKey. With the same name and the certificate's own key, the result is self-signed.
        val holder = JcaX509v3CertificateBuilder(X500Name("CN=$issuer"), BigInteger.valueOf(now), Date(now - 60_000),
            Date(now + 3_600_000), X500Name("CN=$name"), keys.public)
            .build(JcaContentSignerBuilder("SHA1withRSA").build(issuerKey))
        return JcaX509CertificateConverter().getCertificate(holder)
    }

    /**
     * Declaration order matters: rootKeys must be set before the root, app and server certificates
     * are signed with its private key.
     */
    private val rootKeys = keys()
    private val root = cert("root", rootKeys, "root", rootKeys.private)
    private val appKeys = keys()
    private val app = cert("app", appKeys, "root", rootKeys.private)
    private val serverKeys = keys()
    private val server = cert("server", serverKeys, "root", rootKeys.private)

    private fun provider(own: X509Certificate, key: PrivateKey, peer: X509Certificate) = object : CertificationProvider {
        override fun getAppCertificate() = own
        override fun getServerCertificate() = peer
        override fun getRootCertificate() = root
        override fun getIntermediateCertificate(): X509Certificate? = null
        override fun getPrivateKey() = key
    }

    @Test
    fun messageEncryptedAndSignedByServerIsDecodedByApp() {
        val serverSide = RSACmsModule(provider(server, serverKeys.private, app), true)
        val appSide = RSACmsModule(provider(app, appKeys.private, server), true)
        val message = "<rt><h><s>Ok</s></h></rt>".toByteArray()

        // Both sides use ENCRYPT_AND_SIGN; decode must be given the same mode the sender used.
        val sent = serverSide.encryptAndSign(message, CryptoQueryMode.ENCRYPT_AND_SIGN)

        assertArrayEquals(message, appSide.decode(sent, CryptoQueryMode.ENCRYPT_AND_SIGN))
    }

    @Test(expected = CMSException::class)
    fun messageSignedOutsideTheRootIsRejected() {
        val strangerKeys = keys()
        // A self-signed certificate that does not chain to the shared root.
        val stranger = cert("stranger", strangerKeys, "stranger", strangerKeys.private)
        val forged = RSACmsModule(provider(stranger, strangerKeys.private, app), false)
            .encryptAndSign("x".toByteArray(), CryptoQueryMode.SIGN)

        // The app side, checking against the shared root, throws CMSException on the stranger's
        // signature.
        RSACmsModule(provider(app, appKeys.private, server), true).decode(forged, CryptoQueryMode.SIGN)
    }

    @Test
    fun certificateRequestCarriesTheUidAndTheNewPublicKey() {
        val request = CertificateRequestGeneratorImpl().generateCertRequest("user-42")

        val parsed = PKCS10CertificationRequest(request.request)
        // The UID part of the subject carries the string passed to generateCertRequest.
        assertEquals("user-42", parsed.subject.getRDNs(BCStyle.UID)[0].first.value.toString())
        // The public key in the request equals the one returned next to it.
        assertArrayEquals(request.publicKey.encoded, parsed.subjectPublicKeyInfo.encoded)
    }
}
