package card.token

import app.googlepay.GooglePayAction
import app.googlepay.GooglePayCardStatus
import app.googlepay.GooglePayError
import app.core.result.Result2 as ApiResult

/**
 * Interface to manage card tokenization actions
 */
interface CardTokenService {

    /**
     * Sync given [tokenReferenceIds] with the token service
     *
     * @param vpan Virtual pan
     *
     * @param tokenReferenceIds List of token reference ids which are going to be synced with the token service
     */
    suspend fun syncTokens(
        vpan: String,
        tokenReferenceIds: Collection<String>,
    ): GooglePayCardStatus

    /**
     * Fetch the tokens with the given [tokenReferenceIds]
     *
     * @param vpan Virtual pan
     *
     * @param tokenReferenceIds List of token reference ids
     */
    suspend fun fetchTokens(
        vpan: String,
        tokenReferenceIds: Collection<String>,
    ): ApiResult<Unit, GooglePayAction>

    /**
     * Update the card name of a synced token
     *
     * @param vpan Virtual pan
     *
     * @param cardName New card name
     */
    suspend fun updateCardName(
        vpan: String,
        cardName: String,
    ): ApiResult<String, GooglePayError>
}
