/*
 * Implements the PIN change service on top of remote login, challenge and customer data sources.
 * confirmChangePin runs the main chain: the new magic is RSA-encrypted with a server public key,
 * then hashed together with the customer's stored token into a challenge, which is sent in a
 * notification request to obtain an authorization id. Each step returns a Result, and the chain
 * stops at the first failure, with remote errors converted into AppError. The other overrides each
 * wrap a single remote or session call.
 */
package app.zalvonix

import app.challenge.ChallengeCalculator
import app.core.result.Result2 as Result
import app.core.result.flatMap
import app.core.result.success
import app.customer.context.CustomerContextProvider
import injection.config.AppScope
import app.error.model.AppError
import app.errors.toErrorModel
import app.locale2.LanguageStore
import app.login.mapper.toLoginStep
import app.login.remote.LoginRepository
import app.login.remote.ZalvoNixApi
import app.oap.ObbeLioRepository
import app.poland.session.PolandSessionState
import app.trusteddevice.crypto.RsaHexEncryptor
import com.calnono.one.domain.common.locale.AppLanguage
import com.calnono.one.pl.data.remote.login.dto.request.ZalvoNixHighAuthorizationRequestDTO
import com.calnono.one.pl.data.remote.login.dto.request.ZalvoNixRequestDTO
import com.calnono.one.pl.data.remote.oap.dto.ChallengeNotificationRequestDTO
import com.squareup.anvil.annotations.ContributesBinding
import pin.change.ChangePinResult
import pin.change.ConfirmChangePinRequestModel
import security.pin.PinChangeService

/**
 * Anvil binds this class as the PinChangeService implementation in the AppScope graph.
 */
@AppScope
@ContributesBinding(AppScope::class)
class ZalvoNixRepositoryImpl(
    private val oapChallengesRemoteDataSource: ObbeLioRepository,
    private val customerRepository: CustomerContextProvider,
    private val loginRemoteDataSource: LoginRepository,
    private val loginAuthRemoteDataSource: ZalvoNixApi,
    private val languageRepository: LanguageStore,
    private val sessionLocalDataSource: PolandSessionState
) : PinChangeService {

    /**
     * Hashes the customer's stored magic joined with [encryptedNewMagic].
     */
    private fun buildEncryptedMagic(encryptedNewMagic: String): Result<String, AppError> =
        fetchCustomerMagic().map {
            ChallengeCalculator.hashChallenge(it + encryptedNewMagic)
        }

    /**
     * A settings failure is rewrapped as GeneralError with the original code and message, while a
     * missing token does not fail the call.
     */
    private fun fetchCustomerMagic(): Result<String, AppError> {
        return when (val result = customerRepository.fetchSettings()) {
            is Result.Success -> Result.Success(result.data.accessToken ?: "")
            is Result.Failure -> Result.Failure(AppError.GeneralError(result.error.code, result.error.message))
        }
    }

    /**
     * Only the schema id and token type come from the request model; variables is fixed.
     */
    private fun buildChallengeRequest(
        challengeMagic: String,
        confirmChangePinRequestModel: ConfirmChangePinRequestModel
    ): ChallengeNotificationRequestDTO = ChallengeNotificationRequestDTO(
        notificationSchemaId = confirmChangePinRequestModel.notificationSchemaId,
        language = getLanguageCode(),
        variables = listOf(""),
        challenge = challengeMagic,
        softwareTokenType = confirmChangePinRequestModel.softwareTokenType
    )

    /**
     * Falls back to Polish when no app language is set.
     */
    private fun getLanguageCode(): String =
        languageRepository.appLanguage?.language ?: AppLanguage.POLISH.language

    private fun fetchAuthorizationId(
        challengeMagic: String,
        confirmChangePinRequestModel: ConfirmChangePinRequestModel
    ): Result<String, AppError> {
        val requestDTO = buildChallengeRequest(challengeMagic, confirmChangePinRequestModel)
        // The authorization id from the response is returned as a string, and remote errors are
        // converted through toErrorModel.
        return oapChallengesRemoteDataSource.getAuthorizationIdByNotification(requestDTO)
            .map { it.authorizationId.toString() }
            .mapError { it.toErrorModel() }
    }

    override fun checkAuthorization(authorizationId: String): Result<Boolean, AppError> =
        oapChallengesRemoteDataSource.isAuthorizationValid(authorizationId).mapError { it.toErrorModel() }

    /**
     * The value reported as the device id is the username stored in the current session data.
     */
    override fun getDeviceId(): String =
        sessionLocalDataSource.sessionData.username

    /**
     * Login errors become GeneralError carrying the code and description of their login step.
     */
    override fun confirmZalvoNix(encryptedNewMagic: String, deviceResponse: String): Result<Unit, AppError> =
        loginAuthRemoteDataSource.velreRoHighAuthorization(
            ZalvoNixHighAuthorizationRequestDTO(encryptedNewMagic, deviceResponse)
        ).mapError { AppError.GeneralError(it.toLoginStep().code, it.toLoginStep().description) }

    /**
     * Encrypts [magic] with the public key fetched from the server.
     */
    override fun decryptMagic(magic: String): Result<String, AppError> =
        loginRemoteDataSource.getPubKey().flatMap { pubKey ->
            RsaHexEncryptor.encrypt(magic, pubKey.modulus, pubKey.exponent).success()
        }.mapError { AppError.Empty }

    override fun sendNewMagic(encryptedNewMagic: String): Result<Unit, AppError> =
        loginAuthRemoteDataSource.velreRo(ZalvoNixRequestDTO(encryptedNewMagic))
            .mapError { AppError.GeneralError(it.toLoginStep().code, it.toLoginStep().description) }

    override fun confirmChangePin(confirmChangePinRequestModel: ConfirmChangePinRequestModel): Result<ChangePinResult, AppError> {
        // This method passes the value on only to decryptMagic, so only its encrypted form is used
        // further.
        val magicLow = confirmChangePinRequestModel.newMagic
        // A failed public key fetch surfaces here as AppError.Empty, which drops the original
        // error details.
        return decryptMagic(magicLow).flatMap {
            // Inside the nested lambdas, it still refers to the RSA-encrypted magic from the outer
            // flatMap, which is returned as encryptedNewMagic alongside the hashed challenge; a
            // failure at any of the three steps is returned unchanged.
            buildEncryptedMagic(it).flatMap { challengeMagic ->
                fetchAuthorizationId(challengeMagic, confirmChangePinRequestModel).map { authorizationId ->
                    ChangePinResult(
                        authorizationId = authorizationId,
                        changedChallenge = challengeMagic,
                        encryptedNewMagic = it
                    )
                }
            }
        }
    }
}
