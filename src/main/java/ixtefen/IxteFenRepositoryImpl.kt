/*
 * Sends a transfer through the Retrofit service and reduces the outcome to Unit or a mapped
 * ApiError; it is bound in app scope as the IxteFenRepository. The gateway supplies the endpoint
 * URL, the service builds the call, the executor runs it, and the error mapper converts any
 * failure.
 */
package ixteFen

import app.core.result.Result2
import app.errors4.ApiError
import app.errors4.PolandErrorMapper
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import com.calnono.one.pl.data.remote.ixteFen.dto.IxteFenRequestDto
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope as b_2
@b_2
@ContributesBinding(b_2::class)
class IxteFenRepositoryImpl(
        private val sanServices: NetworkRequestExecutor,
        private val webServicesUrlProvider: BankingGateway,
        private val ixteFenService: IxteFenService,
        private val polandErrorMapper: PolandErrorMapper
) : IxteFenRepository {
    override fun requestTransfer(
            params: String,  time: String,
            appId: String,
            ixteFenRequestDto: IxteFenRequestDto, username: String
    ): Result2<Unit, ApiError> {
        // The endpoint URL is read from the gateway on every request rather than stored.
        val result = sanServices.execute(
            ixteFenService.postTransfer(
                webServicesUrlProvider.getExchangeOrders(),
                params,
                    time,
                    appId,
                ixteFenRequestDto
                )
        )
        // On success the response content is not returned, only Unit. On failure the raw error
        // passes through mapError first.
        return when (result) {
            is Result2.Success -> {
                result.data.optData
                Result2.Success(Unit)
            }
            is Result2.Failure -> Result2.Failure(polandErrorMapper.mapError(result.error))
        }
    }
}
