/*
 * Sends the two ZalvoNix requests through LoginAuthApi as PUT calls and reduces each outcome to
 * Unit or a LoginResult. Both methods use the single StatusLoginErrorMapper held here, and the
 * instance keeps no state between calls.
 */
package app.login.remote

import app.core.result.Result2
import app.gateway.banking.BankingGateway
import app.login.error.LoginResult
import app.login.error.StatusLoginErrorMapper
import app.network.result.NetworkRequestExecutor
import com.calnono.one.domain.error.exception.NetworkException
import com.calnono.one.domain.error.exception.ServiceException
import com.calnono.one.domain.error.exception.ServiceNoImplementedException
import com.calnono.one.pl.data.remote.login.dto.request.ZalvoNixHighAuthorizationRequestDTO
import com.calnono.one.pl.data.remote.login.dto.request.ZalvoNixRequestDTO
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

/**
 * Bound as the ZalvoNixApi implementation. Both methods follow one pattern: resolve the URL,
 * execute the call, discard the body and map any failure.
 */
@injection.config.AppScope
@ContributesBinding(injection.config.AppScope::class)
class ZalvoNixRepositoryImpl @Inject constructor(
    private val sanServices: NetworkRequestExecutor,
    private val webServicesUrlProvider: BankingGateway,
    private val loginAuthService: LoginAuthApi,
    private val errorMapper: StatusLoginErrorMapper
): ZalvoNixApi {

    @Throws(
        com.calnono.one.domain.error.exception.IllegalStateException::class,
        NetworkException::class,
        ServiceException::class,
        ServiceNoImplementedException::class
    )
    override fun velreRo(
        magicRequest: ZalvoNixRequestDTO
    ): Result2<Unit, LoginResult> {
        // The URL is looked up again on every call and does not depend on magicRequest.
        val url = webServicesUrlProvider.getVirtualCardSettings()
        // The empty map lambda evaluates to Unit, so whatever success value the executor yields is
        // replaced by Unit.
        return sanServices.execute(
            loginAuthService.postZalvoNix(url, magicRequest)
        ).map {
        }.mapFailure {
            // This is the same mapError that LoginRepositoryImpl applies in most of its methods,
            // so failures here come back as the same LoginResult type.
            errorMapper.mapError(it)
        }
    }

    @Throws(
        com.calnono.one.domain.error.exception.IllegalStateException::class,
        NetworkException::class,
        ServiceException::class,
        ServiceNoImplementedException::class
    )
    override fun velreRoHighAuthorization(
        magicRequest: ZalvoNixHighAuthorizationRequestDTO
    ): Result2<Unit, LoginResult>  {
        // Same flow as velreRo. Only the URL source and the request type differ.
        val url = webServicesUrlProvider.getContactDetail()
        return sanServices.execute(
            loginAuthService.postZalvoNixHighAuthorization(url, magicRequest)
        ).map {
        }.mapFailure {
            errorMapper.mapError(it)
        }
    }

}
