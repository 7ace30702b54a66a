/*
 * Sends a signed domestic transaction. It builds the Retrofit call from DomesticTransactionApi
 * with the URL taken from BankingGateway, runs the call through NetworkRequestExecutor, then
 * converts the outcome. On success, optData is unwrapped into the response DTO. On failure, the
 * error passes through PolandErrorMapper to become an ApiError. Anvil binds the class as
 * DomesticTransactionGateway in AppScope.
 */
package transfer.domestic

import injection.config.AppScope
import app.core.result.Result2
import app.errors4.ApiError
import app.errors4.PolandErrorMapper
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import com.calnono.one.domain.error.exception.NetworkException
import com.calnono.one.domain.error.exception.ServiceException
import com.calnono.one.domain.error.exception.ServiceNoImplementedException
import com.calnono.one.pl.data.remote.transaction.domestic.dto.DomesticTransactionResponseDTO
import com.calnono.one.pl.data.remote.transaction.domestic.dto.SignedDomesticTransactionDTO
import com.squareup.anvil.annotations.ContributesBinding

@AppScope
@ContributesBinding(AppScope::class)
class DomesticTransactionGatewayImpl(
    private val sanServices: NetworkRequestExecutor,
    private val domesticTransactionService: DomesticTransactionApi,
    private val urlProvider: BankingGateway,
    private val polandErrorMapper: PolandErrorMapper,
) : DomesticTransactionGateway {

    @Throws(
        NetworkException::class,
        ServiceException::class,
        com.calnono.one.domain.error.exception.IllegalStateException::class,
        ServiceNoImplementedException::class
    )
    /**
     * The URL comes from getExchangeOrders() on every call. No exception is caught here, so
     * anything thrown by the URL lookup, the executor or the mapper reaches the caller. optData is
     * cast with as, so a null or other-typed value throws rather than producing a Failure.
     */
    override fun sendDomesticTransaction(
        parameters: String,
        deviceTime: String,
        appId: String,
        transactionData: SignedDomesticTransactionDTO
    ): Result2<DomesticTransactionResponseDTO, ApiError> = when (
        val response = sanServices.execute(
            domesticTransactionService.postDomesticTransaction(
                url = urlProvider.getExchangeOrders(),
                parameters = parameters,
                deviceTime = deviceTime,
                appId = appId,
                data = transactionData
            )
        )
    ) {
        is Result2.Success -> Result2.Success(
            response.data.optData as DomesticTransactionResponseDTO
        )
        is Result2.Failure -> Result2.Failure(
            polandErrorMapper.map(response.error)
        )
    }
}
