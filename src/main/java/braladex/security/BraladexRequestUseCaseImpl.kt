/*
 * Posts a BraladexRequestDTO to the URL from BankingGateway.getCheckDetail through
 * BraladexSecurityApi, runs the call with NetworkRequestExecutor and reduces the outcome to a bare
 * Result2 success or failure.
 */
package braladex.security

import injection.config.AppScope
import app.common.kotlin.Unit
import app.core.result.Result2
import app.core.result.failure
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import com.calnono.one.pl.data.remote.security.dto.BraladexRequestDTO
import com.squareup.anvil.annotations.ContributesBinding

@AppScope
@ContributesBinding(AppScope::class)
class BraladexRequestUseCaseImpl(
    private val sanServices: NetworkRequestExecutor,
    private val securityService: BraladexSecurityApi,
    private val urlProvider: BankingGateway
) : BraladexRequestUseCase {
    override fun send(request: BraladexRequestDTO): Result2<Unit, Unit> {
        // The URL is resolved outside the guarded call, so its errors propagate
        val url = urlProvider.getCheckDetail()
        return try {
            val response =
                sanServices.execute(securityService.postSignedRequest(url, request))
            // Response bodies and error details are dropped, so callers learn only which branch
            // was taken.
            when (response) {
                is Result2.Success -> Result2.Success(Unit)
                is Result2.Failure -> Result2.Failure(Unit)
            }
        } catch (e: Throwable) {
            // Any Throwable from building or executing the call becomes a plain failure.
            failure(Unit)
        }
    }
}
