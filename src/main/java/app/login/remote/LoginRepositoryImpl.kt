/*
 * Implements LoginRepository by turning each request into a network call and its outcome into a
 * typed Result2. Every method follows the same path: ask BankingGateway for the endpoint URL, let
 * LoginApi build the Call for it, hand the Call to NetworkRequestExecutor, then cast the success
 * payload to the method's DTO and pass the failure to an error mapper. The instance holds only its
 * injected collaborators and keeps no state between calls. getActivationInfo and
 * getPendingChallenge differ from the rest only in how they convert failures.
 */
package app.login.remote

import app.core.result.Result2
import app.gateway.banking.BankingGateway
import app.login.error.LoginErrorMapper
import app.login.error.LoginResult
import app.login.error.StatusLoginErrorMapper
import com.dorrebex.modules.authentication.model.activation.info.ActivationInfo
import app.network.result.NetworkRequestExecutor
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
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

/**
 * activationErrorMapper is used only by getPendingChallenge; every other method that returns
 * LoginResult uses loginErrorMapper, and getActivationInfo uses neither.
 */
@injection.config.AppScope
@ContributesBinding(injection.config.AppScope::class)
class LoginRepositoryImpl @Inject constructor(
    private val sanServices: NetworkRequestExecutor,
    private val webServicesUrlProvider: BankingGateway,
    private val loginService: LoginApi,
    private val loginErrorMapper: StatusLoginErrorMapper,
    private val activationErrorMapper: LoginErrorMapper
) : LoginRepository {

    @Throws(
        com.calnono.one.domain.error.exception.IllegalStateException::class,
        NetworkException::class,
        ServiceException::class,
        ServiceNoImplementedException::class
    )
    override fun getPubKey(): Result2<PubKeyDTO, LoginResult> {
        // The URL is fetched from BankingGateway on every call, not cached, so whatever the
        // gateway returns at that moment is used for this request.
        val url = webServicesUrlProvider.getHolderContacts()
        // Retrofit sends nothing until a Call is executed, which happens inside
        // sanServices.execute; loginService only builds the Call.
        return sanServices.execute(
            loginService.fetchPubKey(url)
        ).map {
            // optData must hold a PubKeyDTO; if it is null or of another type the as-cast throws
            // instead of producing a failure result, and the same holds for each cast below.
            it.optData as PubKeyDTO
        }.mapFailure {
            // mapError turns the executor's failure into a LoginResult, so callers get that value
            // rather than the executor's raw failure.
            loginErrorMapper.mapError(it)
        }
    }

    @Throws(
        com.calnono.one.domain.error.exception.IllegalStateException::class,
        NetworkException::class,
        ServiceException::class,
        ServiceNoImplementedException::class
    )
    override fun getActivationInfo(): Result2<ActivationInfo, Int?> {
        val url = webServicesUrlProvider.getSecurityDetail()
        return sanServices.execute(
            loginService.fetchSettings(url)
        ).map {
            it.optData as ActivationInfo
        }.mapFailure {
            // Only the status code survives; every other detail of the failure is dropped here.
            it.statusCode
        }
    }

    @Throws(
        com.calnono.one.domain.error.exception.IllegalStateException::class,
        NetworkException::class,
        ServiceException::class,
        ServiceNoImplementedException::class
    )
    override fun getPendingChallenge(
        pendingChallengeRequestDTO: PendingChallengeRequestDTO
    ): Result2<PendingChallengeDTO, LoginResult> {
        val url = webServicesUrlProvider.getDepositStatement()
        return sanServices.execute(
            loginService.fetchPendingChallenge(url, pendingChallengeRequestDTO)
        ).map {
            it.optData as PendingChallengeDTO
        }.mapFailure {
            activationErrorMapper.mapError(it)
        }
    }

    @Throws(
        com.calnono.one.domain.error.exception.IllegalStateException::class,
        NetworkException::class,
        ServiceException::class,
        ServiceNoImplementedException::class
    )
    override fun authenticate(
        authenticateRequestDTO: AuthenticateRequestDTO
    ): Result2<AuthenticateDTO, LoginResult> {
        // The URL from getUserStatus() does not depend on the request; authenticateRequestDTO is
        // passed whole to LoginApi.
        val url = webServicesUrlProvider.getUserStatus()
        return sanServices.execute(
            loginService.authenticate(url, authenticateRequestDTO)
        ).map {
            it.optData as AuthenticateDTO
        }.mapFailure {
            loginErrorMapper.mapError(it)
        }
    }

    @Throws(
        com.calnono.one.domain.error.exception.IllegalStateException::class,
        NetworkException::class,
        ServiceException::class,
        ServiceNoImplementedException::class
    )
    override fun initAuthenticate(
        authenticateRequestDTO: AuthenticateInitRequestDTO,
        currentLanguage: AppLanguage
    ): Result2<InitAuthenticateDTO, LoginResult> {
        // The URL depends on currentLanguage.language, so each language resolves to its own
        // endpoint.
        val url = webServicesUrlProvider.getLanguageContent(currentLanguage.language)
        return sanServices.execute(
            loginService.initAuthenticate(url, authenticateRequestDTO)
        ).map {
            it.optData as InitAuthenticateDTO
        }.mapFailure {
            loginErrorMapper.mapError(it)
        }
    }

    @Throws(
        com.calnono.one.domain.error.exception.IllegalStateException::class,
        NetworkException::class,
        ServiceException::class,
        ServiceNoImplementedException::class
    )
    override fun confirmChallenge(
        confirmChallengeRequestDTO: ConfirmChallengeRequestDTO
    ): Result2<Unit, LoginResult> {
        val url = webServicesUrlProvider.getPensionProjection()
        return sanServices.execute(
            loginService.confirmChallenge(url, confirmChallengeRequestDTO)
        ).map {
            // The response body is read but not used
            it.optData
            // Returning Unit makes success carry no payload, so callers only learn that the
            // confirmation went through.
            Unit
        }.mapFailure {
            loginErrorMapper.mapError(it)
        }
    }

    @Throws(
        com.calnono.one.domain.error.exception.IllegalStateException::class,
        NetworkException::class,
        ServiceException::class,
        ServiceNoImplementedException::class
    )
    override fun getDeviceInfoBeforeLogin(
        deviceInfoRequestBeforeLoginDTO: DeviceInfoRequestBeforeLoginDTO
    ): Result2<DeviceInfoBeforeLoginDTO, LoginResult> {
        // trustedDeviceAppId goes into the URL, and fetchDeviceInfo takes no body, so no other
        // field of the request reaches the server.
        val url = webServicesUrlProvider.getUserByAppId(deviceInfoRequestBeforeLoginDTO.trustedDeviceAppId)
        return sanServices.execute(
            loginService.fetchDeviceInfo(url)
        ).map {
            it.optData as DeviceInfoBeforeLoginDTO
        }.mapFailure {
            loginErrorMapper.mapError(it)
        }
    }

    @Throws(
        com.calnono.one.domain.error.exception.IllegalStateException::class,
        NetworkException::class,
        ServiceException::class,
        ServiceNoImplementedException::class
    )
    /**
     * Same path as getPubKey, with loginRequest passed to LoginApi; the URL comes from
     * getContactStatus() and does not depend on loginRequest.
     */
    override fun login(loginRequest: LoginRequestDTO): Result2<LoginDTO, LoginResult> {
        val url = webServicesUrlProvider.getContactStatus()
        return sanServices.execute(
            loginService.login(url, loginRequest)
        ).map {
            it.optData as LoginDTO
        }.mapFailure {
            loginErrorMapper.mapError(it)
        }
    }

}
