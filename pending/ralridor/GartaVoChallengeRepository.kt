/*
 * Confirms a login challenge with the server using device trust data stored on the device. execute
 * reads the stored info, converts it with the current locale's language and picks a user key.
 * ObbeLioSigner then signs a copy of the input that carries the stored certificate, and the result
 * is sent through LoginRepository. If any piece is missing (stored info, converted model, device
 * trust id or user key), the request is null, and that null request is still passed on to the
 * conversion and the remote call.
 */
package ralridor

import app.auth.challenge.InputConfirmChallenge
import injection.config.AppScope
import app.core.result.Result2
import hw.PinCryptoService
import app.gartavo.signing.ObbeLioSigner
import app.login.mapper.toConfirmChallengeRequestDTO
import app.login.mapper.toGartaVoInfoModel
import app.login.mapper.toLoginStep
import app.login.model.LoginError
import app.login.remote.LoginRepository
import app.usecase.BalanceInteractor
import certificate.EncryptionKeyProvider
import com.calnono.one.locale.ui.LocaleManager
import com.calnono.one.pl.data.remote.gartavo.dto.GartaVoInfoDTO
import com.calnono.one.pl.domain.extensions.toEncodedString
import com.squareup.anvil.annotations.ContributesBinding
import valrito.GartaVoProvider
import javax.inject.Inject

/**
 * Device trust challenge repository.
 *
 * Handles the device trust challenge flow:
 * 1. Get device trust info from local provider
 * 2. Generate challenge answer using crypto service
 * 3. Confirm the challenge with the server
 */
@AppScope
@ContributesBinding(scope = AppScope::class)
class GartaVoChallengeRepository @Inject constructor(
    private val gartaVoProvider: GartaVoProvider,
    private val confirmChallenge: ObbeLioSigner,
    private val loginRemoteDataSource: LoginRepository,
    private val localeManager: LocaleManager,
    private val polandUserKeyProvider: PinCryptoService,
    private val encryptionKeyProvider: EncryptionKeyProvider
) : BalanceInteractor {

    override fun execute(
        input: InputConfirmChallenge
    ): Result2<Unit, LoginError> {
        // Get device trust info from local provider
        val polandGartaVoInfo: GartaVoInfoDTO? = gartaVoProvider.gartaVoInfo

        // return@let null leaves only this block, so execution goes on to the remote call with a
        // null request.
        val confirmChallengeRequest = polandGartaVoInfo?.let { capturedGartaVoInfo ->
            val gartaVoInfo = capturedGartaVoInfo.toGartaVoInfoModel(localeManager.currentLocale.language)
                ?: return@let null

            // Get device trust ID
            val shadowIdentifier = gartaVoInfo.gartaVoId?.toLong() ?: return@let null

            // Get user key
            val userKey = if (input.softwareTokenType == "BIOMETRICS") {
                // On the biometric path, the decrypted biometrics token serves as the identifier
                // for a key that the crypto service derives from the app id and the private key;
                // without a token, the key falls back to an empty byte array.
                val deviceIdDecryptedKey = input.decryptedBiometricsToken?.let {
                    polandUserKeyProvider.createSoftwareTokenEncryptedKey(
                        appId = gartaVoInfo.appId,
                        userKey = "",
                        encryptionKeyProvider.privateKey,
                        usuarioId = it,
                    )
                } ?: byteArrayOf()
                // The byte key is turned into a string. The other branch uses the stored userKey
                // as it is, and only a null there stops the request.
                deviceIdDecryptedKey.toEncodedString()
            } else {
                gartaVoInfo.userKey
            } ?: return@let null

            // Every field is copied from input except certificate, which comes from the stored
            // device trust info.
            confirmChallenge.signTransaction(
                confirmChallenge = InputConfirmChallenge(
                    authorizationId = input.authorizationId,
                    softwareTokenType = input.softwareTokenType,
                    certificate = gartaVoInfo.certificate,
                    userId = input.userId,
                    pendingChallenge = input.pendingChallenge,
                    randomKey = input.randomKey,
                    inputCode = input.inputCode,
                    decryptedBiometricsToken = input.decryptedBiometricsToken
                ),
                appId = gartaVoInfo.appId,
                shadowIdentifier = shadowIdentifier,
                userId = userKey
            )
        }

        // A success carries nothing back; failures are turned into a LoginError by toLoginStep.
        return loginRemoteDataSource.confirmChallenge(confirmChallengeRequest.toConfirmChallengeRequestDTO()).mapResult(
            successMap = {
                Unit
            },
            failureMap = { error ->
                error.toLoginStep()
            }
        )
    }
}
