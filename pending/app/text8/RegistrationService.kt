/*
 * Implements the registration data API as Rx wrappers. confirmRegistrationData defers key import
 * into a Completable, and getRegistrationData defers certificate parsing, secret storage and key
 * unwrapping into a Single. Each posts its event immediately, while the wrapped work runs only on
 * subscription, through keyManager(), and logs elapsed time under a decoded tag.
 */
package app.text8

import app.events2.EventBus
import app.security2.TraceLogger
import io.reactivex.Completable
import io.reactivex.Single
import java.io.ByteArrayInputStream
import java.security.cert.CertificateFactory
import payment.card.RegistrationResult
import payment.card.LormeLorConfig
import registration.RegistrationDataApi

class RegistrationService : BaseRegistrationService(), RegistrationDataApi {

    /**
     * Built once per instance by unescaping, then XOR-decoding, the text of EncodedTextE; it
     * prefixes both timing messages.
     */
    private val logTag = StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(EncodedTextE().toString()))

    override fun confirmRegistrationData(data: LormeLorConfig): Completable {
        // The event is posted when the method is called, before and regardless of any
        // subscription.
        EventBus.post(4885)
        return Completable.fromCallable {
            submitRegistrationData(data)
        }
    }

    override fun getRegistrationData(
        cert: String,
        encKey: CharArray,
        encMacKey: CharArray,
        edCert: CharArray
    ): Single<RegistrationResult> {
        EventBus.post(4886)
        // the two key arrays are handed over in swapped order
        return Single.fromCallable {
            parseCertificateRegistration(cert, encMacKey, encKey, edCert)
        }
    }

    private fun submitRegistrationData(config: LormeLorConfig) {
        val start5 = System.currentTimeMillis()
        val kManager = keyManager()
        // Two timings are logged: start2 covers only the key conversion and holder creation,
        // start5 the whole import including importKeys.
        val start2 = TimeProvider2.getTimestamp(4887)
        val keysObj = toKeySet(config.mcbpMobileKeys)
        val card = CryptoKeyHolder(keysObj, config.lormeLorUrl)
        TraceLogger.logElapsed(start2, "$logTag${StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(ByteDecodedStringF().toString()))}")
        kManager.importKeys(card)
        TraceLogger.logElapsed(start5, "$logTag${StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(StringTableC().toString()))}")
    }

    private fun parseCertificateRegistration(
        cert: String,
        encKey: CharArray,
        encMacKey: CharArray,
        edCert: CharArray
    ): RegistrationResult {
        val start4 = System.currentTimeMillis()
        // Any exception thrown while parsing becomes null, and the elvis then throws an
        // IllegalStateException with a decoded message, which the Single delivers as its error.
        val cert = try {
            // use closes the byte stream once the certificate is built, whether parsing succeeds
            // or fails.
            ByteArrayInputStream(cert.toByteArray(Charsets.UTF_8)).use {
                CertificateFactory.getInstance(StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(ByteTextFourth().toString())))
                    .generateCertificate(it)
            }
        } catch (e: Exception) {
            null
        } ?: throw IllegalStateException(StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(ByteDecodedStringE().toString())))
        val certificate = cert.encoded
        val encoded = cert.publicKey.encoded
        // The secrets are stored before unwrapping, so they stay stored even if unwrapKeys throws.
        keyManager().storeSecrets(encKey, encMacKey)
        val unwrapKeys = keyManager().unwrapKeys(encoded, edCert)
        val unwrapKeys1 = unwrapKeys.key
        val unwrapKeys2 = unwrapKeys.value
        // The fingerprint is computed from the certificate's full encoding, while unwrapKeys
        // received only the public key's encoding.
        val generateCertificatePublicKeyFingerprint = generateCertificatePublicKeyFingerprint(certificate)
        val registrationResult = RegistrationResult(unwrapKeys1, unwrapKeys2, generateCertificatePublicKeyFingerprint)
        TraceLogger.logElapsed(start4, "${logTag}${StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(TextBlockAlpha().toString()))}")
        return registrationResult
    }
}
