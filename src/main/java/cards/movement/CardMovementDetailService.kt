package cards.movement

import app.core.result.Result2
import app.network.ErrorResponse
import app.network.RetrofitServiceRequest
import app.network.ServicesExecutor
import cards.api.CardMovementDetailApi
import cards.omni.CardTransactionsUrlProvider
import com.calnono.one.cards.data.dto.response.CardMovementDetailV2DTO
import injection.config.AppScope as b_2
/**
 * Card movement detail API service implementation.
 * This class combines URL provider and actual API call.
 */
@b_2
class CardMovementDetailService
constructor(
    private val servicesExecutor: ServicesExecutor,
    private val urlProvider: CardTransactionsUrlProvider,
    private val service: CardMovementDetailApi,
) {
    /**
     * Fetches card movement detail for a specific card transaction ID.
     * This method:
     * 1. Gets the specific URL for the given card and transaction ID
     * 2. Makes the API call using the provided URL
     * 3. Returns the result as a Result2 success or failure
     *
     * @param cardId The card ID for which to fetch movement detail
     * @param cardTransactionId The transaction ID of the specific card transaction
     * @return Result2 containing either success with CardMovementDetailV2DTO or failure with error
     */
    fun fetchMovementDetail(
        cardId: String,
        cardTransactionId: String,
    ): Result2<CardMovementDetailV2DTO, ErrorResponse> {
        // The URL is built from both IDs before the request, so each card transaction has its own
        // endpoint.
        val url = urlProvider.getCardTransactionUrl(cardId, cardTransactionId)
        // On success the inner data of the response body is returned. On failure the ErrorResponse
        // is passed through unchanged. No other outcome is handled.
        return when (
            val result =
                servicesExecutor.execute(
                    RetrofitServiceRequest(service.getCardMovementDetail(url)),
                )
        ) {
            is Result2.Success -> Result2.Success(result.data.data!!)
            is Result2.Failure -> Result2.Failure(result.error)
        }
    }
}
