/*
 * Turns a trusted-device challenge into a signed confirmation in two steps. The stored random key
 * is decrypted using the app id, the user's input code and a user key. The resulting bytes, the
 * challenge text and the device-trust private key then go to the challenge signer. Both public
 * methods run this same path and differ only in where the inputs come from and which request type
 * wraps the signature. No state is kept between calls, and each call reads the private key afresh
 * from the key provider.
 */
package app.gartavo.signing

import app.auth.challenge.ConfirmChallengeRequest
import app.auth.challenge.InputConfirmChallenge
import injection.config.AppScope
import app.trusteddevice.RandomKeyDecryptor
import certificate.EncryptionKeyProvider
import com.calnono.one.pl.data.remote.gartavo.dto.GartaVoInfoDTO
import com.calnono.one.pl.data.remote.oap.dto.OapConfirmChallengeDTO
import com.calnono.one.pl.domain.extensions.toUserKey
import com.squareup.anvil.annotations.ContributesBinding
import crypto.challenge.ChallengeSigner
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.inject.Inject

/**
 * Bound as the app-scoped ObbeLioSigner. The same signing path serves both the OAP confirm
 * DTO and the confirm-challenge request.
 */
@AppScope
@ContributesBinding(AppScope::class)
class GartaVoChallengeSigner @Inject constructor(
    private val randomKeyProvider: RandomKeyDecryptor,
    private val authDataProvider: ChallengeSigner,
    private val encryptionKeyProvider: EncryptionKeyProvider
) : ObbeLioSigner {

    /**
     * Delegates to the injected ChallengeSigner. Both callers feed it bytes from deriveRandomKey,
     * so decryption always runs before signing.
     */
    private fun signChallenge(randomKeyFromSoftwareToken: ByteArray, challenge: String, privateKey: PrivateKey): String =
        authDataProvider.sign(randomKeyFromSoftwareToken, challenge, privateKey)

    /**
     * Converts the encrypted user key string with toUserKey, then hands all four values to the
     * decryptor, which returns the raw random-key bytes that get signed.
     */
    private fun deriveRandomKey(
        appId: String,
        inputCode: String,
        encryptedUserKey: String,
        randomKey: String
    ): ByteArray =
        randomKeyProvider.decryptRandomKey(
            appId,
            inputCode,
            encryptedUserKey.toUserKey(),
            randomKey
        )

    override fun confirmChallenge(
        gartaVoInfoDTO: GartaVoInfoDTO,
        softwareTokenType: String,
        randomKey: String,
        challenge: String,
        inputCode: String,
        biometricsToken: String?
    ): OapConfirmChallengeDTO {
        // A missing device id is sent as 0 rather than failing the call.
        val trustedDeviceAppId = gartaVoInfoDTO.gartaVoId ?: 0L
        val appId = gartaVoInfoDTO.appId
        val certificate = gartaVoInfoDTO.certificate
        // Biometric confirmation uses the supplied token, every other type the stored user key.
        val userKey = if (softwareTokenType == "BIOMETRICS") biometricsToken else gartaVoInfoDTO.userKey
        // A null user key, such as BIOMETRICS with no token, reaches the decryptor as an empty
        // string through orEmpty.
        val privateKey = encryptionKeyProvider.privateKey
        val signChallenge = signChallenge(
            deriveRandomKey(appId, inputCode, userKey.orEmpty(), randomKey),
            challenge,
            privateKey
        )
        return OapConfirmChallengeDTO(
            softwareTokenType = softwareTokenType,
            certificate = certificate,
            signChallenge = signChallenge,
            gartaVoId = trustedDeviceAppId
        )
    }

    /**
     * Declares the checked crypto exceptions for Java callers; Kotlin does not force its own
     * callers to handle them.
     */
    @Throws(
        NoSuchAlgorithmException::class,
        NoSuchPaddingException::class,
        InvalidKeyException::class,
        IllegalBlockSizeException::class,
        BadPaddingException::class
    )
    override fun signTransaction(
        input: InputConfirmChallenge,
        appId: String,
        trustedDeviceAppId: Long,
        encryptedUserKey: String
    ): ConfirmChallengeRequest {
        val privateKey = encryptionKeyProvider.privateKey
        val signChallenge = signChallenge(
            deriveRandomKey(appId, input.inputCode, encryptedUserKey, input.randomKey),
            input.pendingChallenge,
            privateKey
        )
        // Apart from the signature, every field is copied straight from the input or the method
        // arguments.
        return ConfirmChallengeRequest(
            userId = input.userId,
            authorizationId = input.authorizationId,
            trustedDeviceAppId = trustedDeviceAppId,
            softwareTokenType = input.softwareTokenType,
            certificate = input.trustedDeviceCertificate,
            signChallenge = signChallenge
        )
    }
}
