/*
 * Declares the login data layer. Nine methods return Result2 with LoginError as the error type:
 * login, both authenticate variants, device info before login, pending challenge, static
 * properties, terms and conditions, and trusted-device registration and update; the rest return
 * their values or Unit directly, with no error channel.
 */
package app.login

import kotlin.Unit as u_2
import app.auth.challenge.InputConfirmChallenge
import app.core.result.Result2
import app.login.model.AuthenticateModel
import app.login.model.LoginError
import app.login.model.LoginModel
import app.login.model.PendingChallengeModel
import app.login.model.PubKeyModel
import app.login.model.RibbonModel
import app.login.model.SecondFactorDataModel
import app.login.model.TermsAndConditionsModel
import auth.requests.AuthenticateRequestModel
import auth.requests.DeviceInfoRequest
import auth.requests.LoginRequestModel
import auth.requests.PendingChallengeRequestModel
import com.calnono.one.pl.domain.gartavo.model.GartaVoInfoModel
import com.calnono.one.pl.login.domain.model.DeprecatedAppUpdateType
import com.calnono.one.pl.login.domain.model.DeviceInfoBeforeLoginModel
import com.calnono.one.pl.login.domain.model.StaticPropertiesModel

interface LoginRepository {
    fun acceptTermsAndConditions(termsAndConditions: TermsAndConditionsModel)

    fun authenticate(authenticateRequestModel: AuthenticateRequestModel): Result2<AuthenticateModel, LoginError>

    /**
     * Unlike authenticate, accepts a null request and yields SecondFactorDataModel instead of
     * AuthenticateModel.
     */
    fun authenticateWithChallenge(authenticateRequestModel: AuthenticateRequestModel?): Result2<SecondFactorDataModel, LoginError>

    fun clearGartaVo()

    fun clearSession()

    fun fetchDeviceInfoBeforeLogin(deviceInfoRequestBeforeLoginModel: DeviceInfoRequest): Result2<DeviceInfoBeforeLoginModel, LoginError>

    fun fetchPendingChallenge(pendingChallengeRequestModel: PendingChallengeRequestModel?): Result2<PendingChallengeModel, LoginError>

    fun fetchStaticProperties(): Result2<StaticPropertiesModel, LoginError>

    fun fetchTermsAndConditions(): Result2<PubKeyModel, LoginError>

    /**
     * Takes possibly-null static properties but must return a non-null DeprecatedAppUpdateType.
     */
    fun getAppUpdateType(input: StaticPropertiesModel?): DeprecatedAppUpdateType

    fun getAppsList(): MutableList<RibbonModel>

    fun getAttempts(): Int

    fun getDeviceId(): String

    fun getGartaVoInfo(): GartaVoInfoModel

    fun isDeviceTrusted(): Boolean

    fun getLoginResponse(): LoginModel

    fun getUsername(): String

    fun login(loginRequestModel: LoginRequestModel): Result2<LoginModel, LoginError>

    fun logout()

    /**
     * u_2 is kotlin.Unit, so success carries no value; updateTrustedDevice has the identical
     * parameter list.
     */
    fun registerTrustedDevice(input: InputConfirmChallenge, appId: String, trustedDeviceAppId: Long, encryptedUserKey: String): Result2<u_2, LoginError>

    fun saveMagicValue(magic: String?)

    fun saveToken(token: String?)

    fun updateTrustedDevice(input: InputConfirmChallenge, appId: String, trustedDeviceAppId: Long, encryptedUserKey: String): Result2<u_2, LoginError>
}
