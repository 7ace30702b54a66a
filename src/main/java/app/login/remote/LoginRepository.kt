/*
 * Defines the login operations as synchronous calls that each return a Result2 holding a response
 * DTO on success or a converted failure. In LoginRepositoryImpl every method resolves its own URL,
 * runs one call through NetworkRequestExecutor and converts the failure. Nothing here holds state,
 * so the methods can be called in whatever order the login flow needs.
 */
package app.login.remote

import app.core.result.Result2
import app.login.error.LoginResult
import com.dorrebex.modules.authentication.model.activation.info.ActivationInfo
import com.calnono.one.domain.common.locale.AppLanguage
import com.calnono.one.domain.error.exception.NetworkException
import com.calnono.one.domain.error.exception.ServiceException
import com.calnono.one.domain.error.exception.ServiceNoImplementedException
import com.calnono.one.pl.data.remote.login.dto.AuthenticateDTO
import com.calnono.one.pl.data.remote.login.dto.DeviceInfoBeforeLoginDTO
import com.calnono.one.pl.data.remote.login.dto.InitAuthenticateDTO
import com.calnono.one.pl.data.remote.login.dto.LoginDTO
import com.calnono.one.pl.data.remote.login.dto.PendingChallengeDTO
import com.calnono.one.pl.data.remote.login.dto.PubKeyDTO
import com.calnono.one.pl.data.remote.login.dto.request.AuthenticateInitRequestDTO
import com.calnono.one.pl.data.remote.login.dto.request.AuthenticateRequestDTO
import com.calnono.one.pl.data.remote.login.dto.request.ConfirmChallengeRequestDTO
import com.calnono.one.pl.data.remote.login.dto.request.DeviceInfoRequestBeforeLoginDTO
import com.calnono.one.pl.data.remote.login.dto.request.LoginRequestDTO
import com.calnono.one.pl.data.remote.login.dto.request.PendingChallengeRequestDTO

interface LoginRepository {

    @Throws(
        NetworkException::class,
        ServiceException::class,
        com.calnono.one.domain.error.exception.IllegalStateException::class,
        ServiceNoImplementedException::class
    )
    fun getPubKey(): Result2<PubKeyDTO, LoginResult>

    @app.common.kotlin.ApiMarker
    @Throws(
        NetworkException::class,
        ServiceException::class,
        com.calnono.one.domain.error.exception.IllegalStateException::class,
        ServiceNoImplementedException::class
    )
    /**
     * Unlike the other methods, the failure side is a nullable Int: the implementation passes on
     * the failure's statusCode unmapped, so callers must handle a null code themselves.
     */
    fun getActivationInfo(): Result2<ActivationInfo, Int?>

    @Throws(
        NetworkException::class,
        ServiceException::class,
        com.calnono.one.domain.error.exception.IllegalStateException::class,
        ServiceNoImplementedException::class
    )
    /**
     * The implementation converts this method's failures with LoginErrorMapper instead of
     * StatusLoginErrorMapper, so its LoginResult values may differ from those of the other methods
     * for a similar error.
     */
    fun getPendingChallenge(
        pendingChallengeRequestDTO: PendingChallengeRequestDTO
    ): Result2<PendingChallengeDTO, LoginResult>

    @Throws(
        NetworkException::class,
        ServiceException::class,
        com.calnono.one.domain.error.exception.IllegalStateException::class,
        ServiceNoImplementedException::class
    )
    fun authenticate(
        authenticateRequestDTO: AuthenticateRequestDTO
    ): Result2<AuthenticateDTO, LoginResult>

    @Throws(
        NetworkException::class,
        ServiceException::class,
        com.calnono.one.domain.error.exception.IllegalStateException::class,
        ServiceNoImplementedException::class
    )
    /**
     * The implementation does not send currentLanguage to LoginApi; it uses
     * currentLanguage.language only to choose the URL.
     */
    fun initAuthenticate(
        authenticateRequestDTO: AuthenticateInitRequestDTO,
        currentLanguage: AppLanguage
    ): Result2<InitAuthenticateDTO, LoginResult>

    @Throws(
        NetworkException::class,
        ServiceException::class,
        com.calnono.one.domain.error.exception.IllegalStateException::class,
        ServiceNoImplementedException::class
    )
    /**
     * Success carries no data, only the fact that the call finished without a converted failure.
     */
    fun confirmChallenge(
        confirmChallengeRequestDTO: ConfirmChallengeRequestDTO
    ): Result2<Unit, LoginResult>

    @Throws(
        NetworkException::class,
        ServiceException::class,
        com.calnono.one.domain.error.exception.IllegalStateException::class,
        ServiceNoImplementedException::class
    )
    /**
     * The implementation reads only trustedDeviceAppId from this request, builds the URL from it
     * and sends no body.
     */
    fun getDeviceInfoBeforeLogin(
        deviceInfoRequestBeforeLoginDTO: DeviceInfoRequestBeforeLoginDTO
    ): Result2<DeviceInfoBeforeLoginDTO, LoginResult>

    @Throws(
        NetworkException::class,
        ServiceException::class,
        com.calnono.one.domain.error.exception.IllegalStateException::class,
        ServiceNoImplementedException::class
    )
    fun login(loginRequest: LoginRequestDTO): Result2<LoginDTO, LoginResult>

}
