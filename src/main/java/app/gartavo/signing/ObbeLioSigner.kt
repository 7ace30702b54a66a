package app.gartavo.signing

import app.auth.challenge.ConfirmChallengeRequestModel as ConfirmChallengeRequest
import app.auth.challenge.InputConfirmChallenge
import com.calnono.one.pl.data.remote.gartavo.dto.GartaVoInfoDTO
import com.calnono.one.pl.data.remote.oap.dto.OapConfirmChallengeDTO

/**
 * Signs trusted-device challenges with the device-trust private key.
 */
interface ObbeLioSigner {
    /**
     * Build the OAP confirm-challenge DTO from a trusted-device challenge.
     *
     * @param biometricsToken used only when [softwareTokenType] is `BIOMETRICS`;
     *   otherwise the stored user-key is used.
     */
    fun confirmChallenge(
        gartaVoInfoDTO: GartaVoInfoDTO,
        softwareTokenType: String,
        randomKey: String,
        challenge: String,
        inputCode: String,
        biometricsToken: String?
    ): OapConfirmChallengeDTO

    /** Produce the signed confirm-challenge request from a pending challenge input. */
    fun signTransaction(
        input: InputConfirmChallenge,
        appId: String,
        trustedDeviceAppId: Long,
        encryptedUserKey: String
    ): ConfirmChallengeRequest
}
