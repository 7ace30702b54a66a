/*
 * Declares the device registration, trusted-device, token and local key operations used by the
 * GartaVo flow. Most calls return a Result2 carrying either a success model or a ResultCode. The
 * rest either store a value without returning anything or return a model, mapping or byte array
 * directly. The types link the calls: registerDevice and registerSoftwareToken return the two
 * models that createRegistrationRequest takes.
 */
package gartavo.api

import app.apierror.BiometricChallenge
import app.apierror.ChallengeDataModel
import app.apierror.DeviceInfoModel
import app.apierror.DevicesModel
import app.apierror.InputGartaVoInfoModel
import app.apierror.ResultCode
import app.auth.challenge.TKeyModel
import app.core.result.Result2
import app.registration.RegisterDeviceConfirmationRequestModel
import app.registration.RegisterDeviceRequestModel
import app.registration.RegisterSoftwareTokenRequestModel
import com.calnono.one.pl.gartavo.domain.model.RegisterDeviceModel
import com.calnono.one.pl.gartavo.domain.model.RegisterSoftwareTokenModel
import com.calnono.one.pl.gartavo.domain.model.TokenModel
import com.calnono.one.pl.domain.gartavo.model.GartaVoInfoModel

interface GartaVoApi {
    fun getAppRegistration(appId: String): Result2<DeviceInfoModel, ResultCode>
    fun storeMagicCode(magicCode: String)
    fun getChallengeStatus(): Result2<DevicesModel, ResultCode>
    fun confirmDeviceRegistration(registerDeviceConfirmationModel: RegisterDeviceConfirmationRequestModel): Result2<TokenModel, ResultCode>
    /**
     * This has the same parameters and result type as checkTrustedDevice. Because success carries
     * only Unit, callers learn the outcome from which side of the Result2 comes back.
     */
    fun verifyTrustedDevice(
        trustedDeviceId: Long,
        challenge: String,
    ): Result2<Unit, ResultCode>

    fun removeBiometricToken(biometricTokenId: Long)
    fun checkTrustedDevice(
        trustedDeviceId: Long,
        challenge: String,
    ): Result2<Unit, ResultCode>

    /**
     * The parameter is nullable, so callers may pass null when there is no server timestamp to
     * store.
     */
    fun saveServerTimestamp(serverTimestamp: String?)
    /**
     * Produces the GartaVoInfoModel that saveGartaVoInfo accepts.
     */
    fun mapGartaVoInfo(gartaVoInfo: InputGartaVoInfoModel): GartaVoInfoModel
    fun saveGartaVoInfo(gartaVoInfoModel: GartaVoInfoModel)
    /**
     * Unlike the registration calls, this returns its ChallengeDataModel directly instead of
     * wrapping it in a Result2. It combines both registration models with the IVR code.
     */
    fun createRegistrationRequest(
        registerDeviceModel: RegisterDeviceModel,
        registerSoftwareTokenModel: RegisterSoftwareTokenModel,
        ivrCode: String,
    ): ChallengeDataModel

    fun activateToken(token: TokenModel): Result2<Unit, ResultCode>
    fun getKeyProvider(): TKeyModel
    /**
     * pin defaults to null, so callers may leave it out. The nullable ByteArray result leaves room
     * for a no-key outcome without a ResultCode.
     */
    fun decryptAndEncryptLocalUserKey(
        appId: String,
        encodedAndEncryptedUserKey: String,
        pin: String? = null,
    ): ByteArray?

    fun checkAuthorization(authorizationId: String): Result2<Boolean, ResultCode>
    fun isDeviceTrusted(): Result2<Boolean, ResultCode>
    /**
     * On success this carries a BiometricChallenge rather than the Boolean that isDeviceTrusted
     * returns.
     */
    fun getDeviceRegistrationState(): Result2<BiometricChallenge, ResultCode>
    fun registerSoftwareToken(registerSoftwareTokenRequestModel: RegisterSoftwareTokenRequestModel): Result2<RegisterSoftwareTokenModel, ResultCode>
    /**
     * The RegisterDeviceModel returned here is one of the two inputs createRegistrationRequest
     * takes.
     */
    fun registerDevice(registerDeviceRequestModel: RegisterDeviceRequestModel): Result2<RegisterDeviceModel, ResultCode>
}
