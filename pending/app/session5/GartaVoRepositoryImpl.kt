/*
 * Implements GartaVoApi by wrapping remote trusted-device, software-token and OAP authorization
 * calls and keeping the locally stored device info in step with their results. Most remote methods
 * follow one pattern: call a data source, map the success data through GartaVoMappers, and turn a
 * failure into a ResultCode with toError, or with toHttpError for the OAP calls. Local state is
 * one stored info object, read from gartaVoLocalDataProvider and written back whole through
 * gartaVoLocalDataSetter with copy. Helpers that change one field therefore re-read the object
 * first, so fields saved by earlier steps are kept. Key re-encryption is delegated to
 * userKeyProvider and encryptionKeyProvider, and the session supplies the user id and the key
 * model.
 */
package app.session5

import app.apierror.BiometricChallenge
import app.apierror.ChallengeDataModel
import app.apierror.DeviceInfoModel
import app.apierror.DevicesModel
import app.apierror.InputGartaVoInfoModel
import app.apierror.ResultCode
import app.challenge.ChallengeCalculator
import app.auth.challenge.TKeyModel
import app.common.kotlin.Empty
import app.core.result.Result2
import app.core.result.failure
import app.core.result.success
import app.locale2.LanguageStore
import app.login.mapper.toGartaVoInfoDTO
import app.logging4.Logger2
import app.network.result.RemoteError
import app.oap.ObbeLioRepository
import app.poland.session.PolandSessionState
import app.registration.RegisterDeviceConfirmationRequestModel
import app.registration.RegisterDeviceRequestModel
import app.registration.RegisterSoftwareTokenRequestModel
import app.time.TimeManagerConfigProvider
import certificate.EncryptionKeyProvider
import com.calnono.one.domain.common.locale.AppLanguage
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.locale.ui.LocaleManager
import com.calnono.one.pl.data.remote.gartavo.dto.BiometricsSoftwareTokenDTO
import com.calnono.one.pl.data.remote.gartavo.dto.GartaVoInfoDTO
import com.calnono.one.pl.data.remote.gartavo.dto.DevicesDTO
import com.calnono.one.pl.data.remote.gartavo.dto.RegisterDeviceDTO
import com.calnono.one.pl.data.remote.gartavo.dto.RegisterSoftwareTokenDTO
import com.calnono.one.pl.data.remote.gartavo.dto.TokenDTO
import com.calnono.one.pl.data.remote.gartavo.dto.TrustedDeviceInfoDTO
import com.calnono.one.pl.data.remote.gartavo.dto.request.ActivationCodeRequestDTO
import com.calnono.one.pl.data.remote.oap.dto.ChallengeNotificationRequestDTO
import com.calnono.one.pl.gartavo.domain.model.RegisterDeviceModel
import com.calnono.one.pl.gartavo.domain.model.RegisterSoftwareTokenModel
import com.calnono.one.pl.gartavo.domain.model.TokenModel
import com.calnono.one.pl.domain.gartavo.model.GartaVoInfoModel
import com.calnono.one.pl.domain.extensions.toEncodedString
import com.squareup.anvil.annotations.ContributesBinding
import gartavo.api.GartaVoApi
import gartavo.mapping.GartaVoMappers
import valrito.GartaVoProvider
import valrito.GartaVoStore
import fensavex.GartaVoRepository
import injection.config.AppScope
import hw.PinCryptoContract
import java.util.Calendar
import oap.PolandOapLocalDataSource
import util.extensions.logTag

/**
 * Bound as the GartaVoApi for AppScope, with one instance per AppScope component. It joins the
 * remote device trust and OAP calls with the locally stored device trust info.
 */
@AppScope
@ContributesBinding(AppScope::class)
class GartaVoRepositoryImpl(
    private val sessionLocalDataSource: PolandSessionState,
    private val gartaVoRemoteDataSource: GartaVoRepository,
    private val gartaVoLocalDataSetter: GartaVoStore,
    private val gartaVoLocalDataProvider: GartaVoProvider,
    private val localeManager: LocaleManager,
    private val userKeyProvider: PinCryptoContract,
    private val encryptionKeyProvider: EncryptionKeyProvider,
    private val languageRepository: LanguageStore,
    private val timeManagerConfig: TimeManagerConfigProvider,
    private val oapChallengesRemoteDataSource: ObbeLioRepository,
    private val polandOapLocalDataSource: PolandOapLocalDataSource,
    private val timeManager: TimeManager
) : GartaVoApi {

    /**
     * SOFTWARE_TOKEN_TYPE_DEVICE picks the token out of the remote token list. The other two
     * constants are passed unchanged into every OAP notification request.
     */
    companion object {
        private const val SOFTWARE_TOKEN_TYPE_DEVICE = "BIOMETRICS"
        private const val OAP_ID_PN_TYPE_DEVICE = 464
        private const val SEARCHING_ENGINE_VALUE = ""
    }

    /**
     * When no info is stored, nothing is saved and the failure is only logged with a call stack,
     * so callers get no error. A null id clears the field.
     */
    private fun storeBiometricTokenId(biometricTokenId: Long?) {
        gartaVoLocalDataProvider.gartaVoInfo?.let {
            gartaVoLocalDataSetter.saveGartaVoInfo(
                it.copy(biometricTokenId = biometricTokenId)
            )
        } ?: Logger2.logWithCallStack(
            this.logTag(),
            "storeBiometricTokenId failed, gartaVoInfo is null"
        )
    }

    // Clears both the stored biometric token id and the biometrics key
    private fun resetGartaVoInfo() {
        // This runs first and the info is read again afterwards. Saving a copy of a snapshot taken
        // before this call would write the old token id back.
        storeBiometricTokenId(null)
        gartaVoLocalDataProvider.gartaVoInfo?.let {
            gartaVoLocalDataSetter.saveGartaVoInfo(
                it.copy(biometricsKey = null)
            )
        }
    }

    private fun storeBiometricToken(biometricToken: TokenModel) {
        // The id is saved before the key. The re-read below then copies an object that already
        // holds the new id, so both fields end up stored.
        storeBiometricTokenId(biometricToken.id)
        gartaVoLocalDataProvider.gartaVoInfo?.let {
            // The token key falls back to an empty string when null. Any exception from
            // re-encryption propagates to activateToken, which catches it.
            val userKey = decryptAndEncryptLocalUserKey(it.appId, biometricToken.key.orEmpty())
            gartaVoLocalDataSetter.saveGartaVoInfo(
                it.copy(biometricsKey = userKey.toEncodedString())
            )
        }
    }

    /**
     * Fields are zero-padded to 8, 10 and 10 digits before hashing, so the same inputs always give
     * the same string. For example, userId 42, token id 7 and timestamp 123 become
     * "00000042-0000000007-0000000123". Values longer than the width are not cut.
     */
    private fun buildSoftwareTokenKey(userId: Long, biometricTokenId: Long, timestamp: Long): String {
        return ChallengeCalculator.hashChallenge(
            java.lang.String.format(
                "%08d-%010d-%010d",
                userId,
                biometricTokenId,
                timestamp
            )
        )
    }

    private fun getStoredBiometricTokenId(): Long? {
        return gartaVoLocalDataProvider
            .gartaVoInfo
            ?.biometricTokenId
    }

    /**
     * The hashed token key is sent as the notification message. The id type and the single-element
     * list come from the companion constants.
     */
    private fun buildChallengeNotificationRequest(challenge: String): ChallengeNotificationRequestDTO {
        return ChallengeNotificationRequestDTO(
            idType = OAP_ID_PN_TYPE_DEVICE,
            language = getCurrentLanguageCode(),
            listOf(SEARCHING_ENGINE_VALUE),
            message = challenge
        )
    }

    /**
     * Falls back to Polish when no app language is stored. verifyTrustedDevice and
     * checkTrustedDevice instead use localeManager's current locale.
     */
    private fun getCurrentLanguageCode(): String {
        return languageRepository.appLanguage?.language ?: AppLanguage.POLISH.language
    }

    /**
     * Integer division drops the milliseconds, so 1234567 ms becomes 1234 s.
     */
    private fun getCurrentTimestampSeconds(): Long {
        return timeManagerConfig.calendar.timeInMillis / 1000
    }

    private fun fetchBiometricToken(): Result2<TokenDTO, ResultCode> {
        return when (val softwareToken = gartaVoRemoteDataSource.getSoftwareToken()) {
            is Result2.Success -> {
                // first throws NoSuchElementException when no token has the BIOMETRICS type. The
                // exception is not caught here and escapes getDeviceRegistrationState.
                val token = softwareToken.data.tokens.first {
                    it.type == SOFTWARE_TOKEN_TYPE_DEVICE
                }
                Result2.Success(token)
            }

            is Result2.Failure ->
                GartaVoMappers.toError(softwareToken.error).failure()
        }
    }

    /**
     * The numeric authorizationId is returned as a String. getDeviceRegistrationState hands it to
     * the caller as the challenge.
     */
    private fun requestOapAuthorization(challenge: String): Result2<String, ResultCode> {
        val request = buildChallengeNotificationRequest(challenge)
        return when (val authorization =
            oapChallengesRemoteDataSource.getAuthorizationIdByNotification(request)) {
            is Result2.Success ->
                Result2.Success(authorization.data.authorizationId.toString())

            is Result2.Failure ->
                GartaVoMappers
                    .toHttpError(authorization.error)
                    .failure()
        }
    }

    /**
     * Looks up the remote trusted-device record for appId. Nothing is stored locally.
     */
    override fun getAppRegistration(appId: String): Result2<DeviceInfoModel, ResultCode> {
        return when (val deviceInfoDTOResult = gartaVoRemoteDataSource.getTrustedDeviceInfo(appId)) {
            is Result2.Success ->
                Result2.Success(GartaVoMappers.toTrustedDeviceInfo(deviceInfoDTOResult.data))

            is Result2.Failure ->
                GartaVoMappers.toError(deviceInfoDTOResult.error).failure()
        }
    }

    /**
     * Re-encrypts the stored user key from the locally held magic code to the new one. The result
     * is saved as deviceParametersWithPrivateKey.
     */
    override fun storeMagicCode(magicCode: String) {
        gartaVoLocalDataProvider.gartaVoInfo?.let { trustedDeviceInfoDTO ->
            val encodedAndEncryptedUserKey = trustedDeviceInfoDTO.userKey
            // This stays null when there is no stored user key or no local magic code. In that
            // case the save below writes null into the field.
            var deviceParametersWithPrivateKey: ByteArray? = null
            if (encodedAndEncryptedUserKey != null) {
                polandOapLocalDataSource.magicCode?.let { localMagicCode ->
                    trustedDeviceInfoDTO.appId.let {
                        deviceParametersWithPrivateKey = userKeyProvider.changePinEncryptedKey(
                            it,
                            localMagicCode,
                            magicCode,
                            encodedAndEncryptedUserKey
                        )
                    }
                }
            }

            // This save happens only when device info is stored. The clear below runs in every
            // case.
            gartaVoLocalDataSetter.saveGartaVoInfo(
                trustedDeviceInfoDTO
                    .copy(deviceParametersWithPrivateKey = deviceParametersWithPrivateKey?.toEncodedString())
            )
        }
        // The old magic code is removed after use. A second call therefore finds no local code and
        // saves null parameters.
        polandOapLocalDataSource.clearMagicCode()
    }

    /**
     * Maps the remote device list into DevicesModel. No local state is touched.
     */
    override fun getChallengeStatus(): Result2<DevicesModel, ResultCode> {
        return when (val devicesDTOResult = gartaVoRemoteDataSource.getDevices()) {
            is Result2.Success ->
                Result2.Success(GartaVoMappers.toDevicesModel(devicesDTOResult.data))

            is Result2.Failure ->
                GartaVoMappers.toError(devicesDTOResult.error).failure()
        }
    }

    /**
     * The confirmation response is converted to a TokenModel for the caller. Storing the token
     * locally happens later, in activateToken.
     */
    override fun confirmDeviceRegistration(registerDeviceConfirmationModel: RegisterDeviceConfirmationRequestModel): Result2<TokenModel, ResultCode> {
        return when (val confirmDeviceRegistration =
            gartaVoRemoteDataSource.confirmDeviceRegistration(GartaVoMappers.toConfirmationRequestDTO(registerDeviceConfirmationModel))) {
            is Result2.Success ->
                Result2.Success(GartaVoMappers.toTokenModel(confirmDeviceRegistration.data))

            is Result2.Failure ->
                GartaVoMappers.toError(confirmDeviceRegistration.error).failure()
        }
    }

    /**
     * Sends the challenge with the current locale's language. Any success body is dropped and
     * replaced with Empty.
     */
    override fun verifyTrustedDevice(trustedDeviceId: Long, challenge: String): Result2<Empty, ResultCode> {
        return when (val confirmChallengeResult =
            gartaVoRemoteDataSource.confirmChallenge(
                trustedDeviceId,
                challenge,
                localeManager.currentLocale.language
            )) {
            is Result2.Success ->
                Result2.Success(Empty)

            is Result2.Failure ->
                GartaVoMappers.toError(confirmChallengeResult.error).failure()
        }
    }

    override fun removeBiometricToken(biometricTokenId: Long) {
        storeBiometricTokenId(biometricTokenId)
    }

    /**
     * Request and response both pass through GartaVoMappers. Nothing is cached locally.
     */
    override fun registerSoftwareToken(registerSoftwareTokenRequestModel: RegisterSoftwareTokenRequestModel): Result2<RegisterSoftwareTokenModel, ResultCode> {
        return when (val registerSoftwareToken =
            gartaVoRemoteDataSource.registerSoftwareToken(GartaVoMappers.toRegisterSoftwareTokenRequestDTO(
                registerSoftwareTokenRequestModel
            ))) {
            is Result2.Success ->
                Result2.Success(GartaVoMappers.toRegisterSoftwareTokenModel(registerSoftwareToken.data))

            is Result2.Failure ->
                GartaVoMappers.toError(registerSoftwareToken.error).failure()
        }
    }

    /**
     * Same shape as registerSoftwareToken, for the device registration call. The resulting model
     * feeds createRegistrationRequest.
     */
    override fun registerDevice(registerDeviceRequestModel: RegisterDeviceRequestModel): Result2<RegisterDeviceModel, ResultCode> {
        return when (val registerDevice =
            gartaVoRemoteDataSource.registerDevice(GartaVoMappers.toRegisterDeviceRequestDTO(
                registerDeviceRequestModel
            ))) {
            is Result2.Success ->
                Result2.Success(GartaVoMappers.toRegisterDeviceModel(registerDevice.data))

            is Result2.Failure ->
                GartaVoMappers.toError(registerDevice.error).failure()
        }
    }

    /**
     * Sends the challenge as an activation code together with the locale language. A success is
     * reduced to Empty.
     */
    override fun checkTrustedDevice(trustedDeviceId: Long, challenge: String): Result2<Empty, ResultCode> {
        return when (val activateDeviceResult = gartaVoRemoteDataSource.activateDevice(
            trustedDeviceId,
            ActivationCodeRequestDTO(challenge, localeManager.currentLocale.language)
        )) {
            is Result2.Success ->
                Result2.Success(Empty)

            is Result2.Failure ->
                GartaVoMappers.toError(activateDeviceResult.error).failure()
        }
    }

    // Stores the offset between server time and local device time
    override fun saveServerTimestamp(serverTimestamp: String?) {
        // A null or blank timestamp resets the offset to 0.
        if (serverTimestamp.isNullOrBlank()) {
            gartaVoLocalDataSetter.saveTimeOffset(0L)
        } else {
            // If the string does not parse in the YYYY_MM_DD_T_HHmmssSSS format, nothing is saved
            // and the previous offset stays.
            timeManager.fromStringtoDate(serverTimestamp, TimeManager.TimeFormat.YYYY_MM_DD_T_HHmmssSSS)
                ?.let { serverTime ->
                    val currentTime = Calendar.getInstance().timeInMillis
                    // The offset is server minus local milliseconds. A server clock 5000 ms ahead
                    // of the device stores +5000, and one behind it stores a negative value.
                    gartaVoLocalDataSetter.saveTimeOffset(serverTime.time - currentTime)
                }
        }
    }

    /**
     * Only builds the model from the mapped auth data and the stored app language. Saving is a
     * separate call to saveGartaVoInfo.
     */
    override fun mapGartaVoInfo(gartaVoInfo: InputGartaVoInfoModel): GartaVoInfoModel {
        return gartaVoLocalDataSetter.createGartaVoInfoModel(
            GartaVoMappers.toAuthModel(gartaVoInfo),
            languageRepository.appLanguage
        )
    }

    /**
     * Replaces the whole stored info with the mapped DTO.
     */
    override fun saveGartaVoInfo(gartaVoInfoModel: GartaVoInfoModel) {
        gartaVoLocalDataSetter.saveGartaVoInfo(toGartaVoInfoDTO(gartaVoInfoModel))
    }

    /**
     * Combines both registration results and the IVR code with the session's user id.
     * sessionData.login is dereferenced without a null check.
     */
    override fun createRegistrationRequest(
        registerDeviceModel: RegisterDeviceModel,
        registerSoftwareTokenModel: RegisterSoftwareTokenModel,
        ivrCode: String
    ): ChallengeDataModel {
        return ChallengeDataModel(
            registerDeviceModel,
            registerSoftwareTokenModel,
            sessionLocalDataSource.sessionData.login.userId,
            ivrCode
        )
    }

    /**
     * The token is validated remotely with its id and timestamp before anything is stored. A
     * remote failure leaves local state unchanged.
     */
    override fun activateToken(token: TokenModel): Result2<Empty, ResultCode> {
        return when (val activeTokenResult =
            gartaVoRemoteDataSource.validateBiometricToken(BiometricsSoftwareTokenDTO(token.id, token.timestamp))) {
            is Result2.Success -> {
                // Local storage can fail after the server has already accepted the token. That
                // case returns a generic error rather than success.
                try {
                    storeBiometricToken(token)
                    Empty.success()
                } catch (e: Exception) {
                    Logger2.logError(
                        this.logTag(),
                        "confirmBiometricToken failed",
                        e
                    )
                    ResultCode.GenericError(null, null).failure()
                }
            }

            is Result2.Failure ->
                GartaVoMappers.toError(activeTokenResult.error).failure()
        }
    }

    /**
     * Converts the session's tKeyDTO. The session must hold that data when this is called.
     */
    override fun getKeyProvider(): TKeyModel {
        return GartaVoMappers.toTKeyModel(sessionLocalDataSource.sessionData.tKeyDTO)
    }

    /**
     * Re-encrypts the user key for the software token using the PIN and the device private key
     * from encryptionKeyProvider. storeBiometricToken calls this without a PIN argument.
     */
    override fun decryptAndEncryptLocalUserKey(
        appId: String,
        encodedAndEncryptedUserKey: String,
        pin: String
    ): ByteArray {
        return userKeyProvider.createSoftwareTokenEncryptedKey(
            appId,
            pin,
            encryptionKeyProvider.privateKey,
            encodedAndEncryptedUserKey
        )
    }

    /**
     * Passes through the server's boolean as is. Only transport or HTTP failures become a
     * ResultCode, through toHttpError.
     */
    override fun checkAuthorization(authorizationId: String): Result2<Boolean, ResultCode> {
        return when (val authorizationResult = oapChallengesRemoteDataSource.isAuthorizationValid(authorizationId)) {
            is Result2.Success ->
                Result2.Success(authorizationResult.data)

            is Result2.Failure ->
                GartaVoMappers.toHttpError(authorizationResult.error).failure()
        }
    }

    /**
     * The outcome depends on whether a biometric token id is stored locally and on the remote
     * token lookup for that id at the current second.
     */
    override fun isDeviceTrusted(): Result2<Boolean, ResultCode> {
        val storedBiometricTokenId = getStoredBiometricTokenId()
        // With a stored id, success clears the stored id and biometrics key and returns true. A
        // remote failure is mapped through toError.
        return storedBiometricTokenId?.let {
            when (val isSoftwareTokenAlive = gartaVoRemoteDataSource.getBiometricToken(
                    storedBiometricTokenId,
                    getCurrentTimestampSeconds()
                )) {
                is Result2.Success -> {
                    resetGartaVoInfo()
                    Result2.Success(true)
                }

                is Result2.Failure -> {
                    Result2.Failure<Boolean, RemoteError>(isSoftwareTokenAlive.error)
                }
            }.let { authResponseResult ->
                when (authResponseResult) {
                    is Result2.Success ->
                        Result2.Success(authResponseResult.data)

                    is Result2.Failure ->
                        GartaVoMappers.toError(authResponseResult.error).failure()
                }
            }
        } ?: run {
            // With no stored id, no remote call is made. The stored key is cleared and false is
            // returned as a success.
            resetGartaVoInfo()
            false.success()
        }
    }

    /**
     * Runs three steps in order: fetch the biometric software token, hash a key from the user id
     * and token data, and request an OAP authorization with that key. A failure at any step is
     * returned unchanged.
     */
    override fun getDeviceRegistrationState(): Result2<BiometricChallenge, ResultCode> =
        when (val tokenResult = fetchBiometricToken()) {
            is Result2.Success -> {
                val biometricToken = tokenResult.data
                // The user id comes from the current session, so a session must exist before this
                // runs.
                val softwareTokenKey = buildSoftwareTokenKey(
                    sessionLocalDataSource.sessionData.login.userId,
                    biometricToken.id,
                    biometricToken.timestamp
                )

                // The returned challenge is the OAP authorization id, paired with the token so the
                // caller can later pass it to activateToken.
                when (val authorizationResult = requestOapAuthorization(softwareTokenKey)) {
                    is Result2.Success ->
                        Result2.Success(
                            BiometricChallenge(
                                challenge = authorizationResult.data,
                                tokenModel = GartaVoMappers.toTokenModel(biometricToken)
                            )
                        )

                    is Result2.Failure ->
                        Result2.Failure(authorizationResult.error)
                }
            }

            is Result2.Failure ->
                Result2.Failure(tokenResult.error)
        }

}
