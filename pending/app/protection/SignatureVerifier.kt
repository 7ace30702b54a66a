/*
 * Checks that a server response was signed with the configured EC public key. verifyResponse reads
 * the signature headers, chooses the check by the version header and hands the values to
 * verifySignature. verifySignature first rejects a nonce mismatch, missing fields, a passed expiry
 * or a wrong prefix, and only then runs the ECDSA check over the headers and body. generateNonce
 * makes random values of the kind expected as expectedNonce.
 */
package app.protection

import android.content.Context
import com.braladex.android.appprotection.AppProtection
import com.braladex.android.appprotection.AppProtectionConfig
import java.security.KeyFactory
import java.security.SecureRandom
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

class SignatureVerifier(private val context: Context, private val config: AppProtectionConfig) {

    private val signer = Logger("RSign", AppProtection.e.a())

    /**
     * Checks response signature.
     *
     * @param body response body
     * @param headers response headers
     * @param expectedNonce nonce originally provided by SDK
     * @return true if signature check passes or no public key is configured, false otherwise
     */
    fun verifyResponse(body: String, headers: Map<String, MutableList<String>>, expectedNonce: String?): Boolean {
        val publicKey = config.d()
        if (publicKey == null) {
            signer.trace { "No public key is configured for signature verification" }
            return true
        }

        // Each header is looked up by its exact key and only its first value is used; created and
        // expires become null when they are not numeric.
        val signature = getHeaderValue(headers, "X-Signature")
        val created = getHeaderValue(headers, "X-Signature-Created")?.toLongOrNull()
        val expires = getHeaderValue(headers, "X-Signature-Expires")?.toLongOrNull()
        val nonce = getHeaderValue(headers, "X-Signature-Nonce")
        val originApp = getHeaderValue(headers, "X-Signature-Origin-App")
        val versionString = getHeaderValue(headers, "X-Signature-Version")
        val version = versionString?.toIntOrNull()

        val appInfoPackage = config.i().c()
        val appPackageName = appInfoPackage ?: context.packageName

        // Only version 1 is checked; a missing, non-numeric or other version header gives false.
        return when (version) {
            1 -> {
                verifySignature(body, publicKey, expectedNonce, signature, created, expires, nonce, originApp, appPackageName)
            }
            else -> {
                false
            }
        }
    }

    private fun verifySignature(
        body: String,
        publicKey: String,
        expectedNonce: String?,
        signature: String?,
        created: Long?,
        expires: Long?,
        nonce: String?,
        originApp: String?,
        appPackageName: String?
    ): Boolean {
        // nonce in the response should be the same as originally provided by SDK
        if (expectedNonce != nonce) {
            return false
        }
        // origin app should be same as app package name, a mismatch is only logged
        if (appPackageName != originApp) {
            signer.debug { "originApp=$originApp but appPackageName=$appPackageName" }
        }

        // Two null nonces pass the equality check above but are rejected here.
        if (signature == null || created == null || expires == null || nonce == null) {
            return false
        }

        // expiry timestamp should be after now
        if (System.currentTimeMillis() > expires) {
            // The expiry is compared with epoch milliseconds; created is not checked against the
            // clock and only enters the signed text.
            return false
        }

        // The header must start with the prefix exactly, case included; for example
        // SHA256withECDSA=MEUC... passes, and the Base64 part after the prefix is kept.
        if (signature.indexOf(ECDSA_SIGNATURE, ignoreCase = false) != 0) {
            return false
        }

        val signatureBytes = signature.substring(ECDSA_SIGNATURE.length)

        val dsaVerify = Signature.getInstance(SIGNING_ALGORITHM)
        val publicKeyBytes = publicKey.fromBase64()
        var keySpec =  X509EncodedKeySpec(publicKeyBytes)
        var keyFactory = KeyFactory.getInstance("EC")
        // The configured key, after fromBase64, must be an X.509-encoded EC key; an invalid key
        // makes generatePublic throw, and that exception is not caught here.
        var publicKeyObj = keyFactory.generatePublic(keySpec)

        dsaVerify.initVerify(publicKeyObj)

        // For example, created 100, expires 200, nonce n1 and body {} give three lowercase header
        // lines followed by {}, which are then encoded as UTF-8.
        val preSigningString = "x-signature-created: $created\n" +
                "x-signature-expires: $expires\n" +
                "x-signature-nonce: $nonce\n$body"
        dsaVerify.update(preSigningString.toByteArray())
        val result: Boolean = dsaVerify.verify(signatureBytes.fromBase64())

        return result
    }

    /**
     * Returns null when the key is absent or its list is empty.
     */
    private fun getHeaderValue(headers: Map<String, MutableList<String>>, key: String) : String? {
        return headers[key]?.getOrNull(0)
    }

    companion object {

        private const val ECDSA_SIGNATURE = "SHA256withECDSA="

        private const val SIGNING_ALGORITHM = "SHA256withECDSA"

        /**
         * Uses 32 bytes from SecureRandom, converted with toBase64.
         */
        fun generateNonce() = ByteArray(32).also { SecureRandom().nextBytes(it) }.toBase64()
    }

}
