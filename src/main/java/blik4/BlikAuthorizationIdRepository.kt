/*
 * Fetches an authorization id over the network for OapAuthorizationSource callers. The URL comes
 * from BankingGateway, the call built by OapAuthorizationIdService runs through
 * NetworkRequestExecutor, and any failure is turned into an ApiError by PolandErrorMapper.
 */
package blik4

import injection.config.AppScope
import app.errors4.ApiError
import app.errors4.PolandErrorMapper
import app.core.result.Result2
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import app.network.result.PolandError
import app.oap.OapAuthorizationIdService
import app.oap.OapAuthorizationSource
import com.calnono.one.pl.data.remote.oap.dto.OapAuthorizationIdDTO
import com.calnono.one.pl.data.remote.oap.dto.OapRequestAuthorizationIdDTO
import com.squareup.anvil.annotations.ContributesBinding

@AppScope
@ContributesBinding(AppScope::class)
class BlikAuthorizationIdRepository constructor(
    private val sanServices: NetworkRequestExecutor,
    private val oapService: OapAuthorizationIdService,
    private val urlProvider: BankingGateway,
    private val polandErrorMapper: PolandErrorMapper
) : OapAuthorizationSource  {

    override fun getAuthorizationId(oapRequestAuthorizationIdDTO: OapRequestAuthorizationIdDTO)
            : Result2<OapAuthorizationIdDTO, ApiError>
    {
        // The endpoint is whatever getPaymentList returns, read again on every call.
        val url = urlProvider.getPaymentList()
        val response = sanServices.execute(
            oapService.postAuthorizationId(
                url,
                oapRequestAuthorizationIdDTO
            )
        )
        // Both casts are checked only at run time. A Success must carry an OapAuthorizationIdDTO
        // in optData and a Failure must carry a PolandError; otherwise the cast throws instead of
        // returning a Result2.
        return when (response) {
            is Result2.Success -> Result2.Success(response.data.optData as OapAuthorizationIdDTO)
            is Result2.Failure -> Result2.Failure(polandErrorMapper.map((response.error as PolandError)))
        }
    }
}
