/*
 * Implements RegistrationRepository by turning each call into a Retrofit Call from one of two
 * service interfaces, running it through the shared NetworkRequestExecutor and unwrapping the
 * outcome. The BankingGateway supplies each endpoint URL, so the services hold no addresses. Every
 * method follows the same path: get the URL, execute, then either cast the success value to
 * PolandResponse and return its optData, or cast the failure to PolandError and pass it to one of
 * two error mappers.
 */
package app.valsarex

import app.core.result.Result2
import injection.config.AppScope
import app.gateway.banking.BankingGateway
import app.login.error.LoginResult
import app.login.error.StatusLoginErrorMapper
import app.network.result.NetworkRequestExecutor
import app.network.result.PolandError
import app.network.result.PolandResponse
import com.calnono.one.domain.error.exception.IllegalStateException
import com.calnono.one.domain.error.exception.NetworkException
import com.calnono.one.domain.error.exception.ServiceException
import com.calnono.one.domain.error.exception.ServiceNoImplementedException
import com.calnono.one.pl.data.remote.login.dto.DeviceInfoBeforeLoginDTO
import com.calnono.one.pl.data.remote.login.dto.request.DeviceInfoRequestBeforeLoginDTO
import com.calnono.one.pl.data.remote.valsarex.dto.RegisterNewUserRequestDTO
import com.calnono.one.pl.data.remote.valsarex.dto.RegisterNewUserResponseDTO
import com.calnono.one.pl.data.remote.valsarex.dto.RestoreUserResponseDTO
import com.calnono.one.pl.data.remote.valsarex.dto.RetireveUserRequestDTO
import com.squareup.anvil.annotations.ContributesBinding
import error.mapping.ErrorParser
import error.mapping.ServiceError

/**
 * Anvil's ContributesBinding registers this class as the RegistrationRepository binding in
 * AppScope, so callers inject the interface.
 */
@AppScope
@ContributesBinding(AppScope::class)
class RegistrationRepositoryImpl(
    private val sanServices: NetworkRequestExecutor,
    private val webServicesUrlProvider: BankingGateway,
    private val valsarexService: ValsarexService,
    private val valsarexRegistrationService: RegistrationService,
    private val errorMapper: StatusLoginErrorMapper,
    private val valsarexErrorMapper: ErrorParser
) : RegistrationRepository {

    @Throws(IllegalStateException::class, NetworkException::class, ServiceException::class, ServiceNoImplementedException::class)
    override fun fetchDeviceInfoBeforeLogin(deviceInfoRequestBeforeLoginDTO: DeviceInfoRequestBeforeLoginDTO): Result2<DeviceInfoBeforeLoginDTO?, LoginResult> {
        // The device status URL is keyed by the trusted device app id; nothing else in the request
        // is used.
        val url = webServicesUrlProvider.getPushDeviceStatus(deviceInfoRequestBeforeLoginDTO.trustedDeviceAppId)
        val res = sanServices.execute(valsarexService.getDeviceInfoBeforeLogin(url))
        // The when needs no else branch, so Result2 has only Success and Failure. A null optData
        // gives Success(null), not a failure, and data or an error of a type other than the cast
        // expects throws ClassCastException instead of returning.
        return when (res) {
            is Result2.Failure -> Result2.Failure(errorMapper.mapError(res.error as PolandError))
            is Result2.Success -> Result2.Success((res.data as PolandResponse<*>).optData as DeviceInfoBeforeLoginDTO?)
        }
    }

    /**
     * Errors here go through valsarexErrorMapper, unlike fetchDeviceInfoBeforeLogin, which uses
     * the login status mapper.
     */
    override fun registerNewUser(registerNewUserRequestDTO: RegisterNewUserRequestDTO): Result2<RegisterNewUserResponseDTO?, ServiceError> {
        // The URL comes from getYearSettings and the request DTO is sent unchanged; the result is
        // unwrapped the same way as in fetchDeviceInfoBeforeLogin.
        val url = webServicesUrlProvider.getYearSettings()
        val res = sanServices.execute(valsarexRegistrationService.registerNewUser(url, registerNewUserRequestDTO))
        return when (res) {
            is Result2.Success -> Result2.Success((res.data as PolandResponse<*>).optData as RegisterNewUserResponseDTO?)
            is Result2.Failure -> Result2.Failure(valsarexErrorMapper.parse(res.error as PolandError))
        }
    }

    override fun restoreUser(integratorId: String, sessionGuid: String): Result2<RestoreUserResponseDTO?, ServiceError> {
        val url = webServicesUrlProvider.getCheckLimits()
        // The two strings are packed into a RetireveUserRequestDTO in the order integratorId,
        // sessionGuid, so swapping them at a call site silently swaps the fields.
        val res = sanServices.execute(
            valsarexRegistrationService.restoreUser(
                url,
                RetireveUserRequestDTO(integratorId, sessionGuid)
            )
        )
        return when (res) {
            is Result2.Success -> Result2.Success((res.data as PolandResponse<*>).optData as RestoreUserResponseDTO?)
            is Result2.Failure -> Result2.Failure(valsarexErrorMapper.parse(res.error as PolandError))
        }
    }
}
