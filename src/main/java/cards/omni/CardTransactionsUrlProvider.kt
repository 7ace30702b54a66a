/*
 * Builds card service URLs from a base URL that is read from the common API provider on every
 * access.
 */
package cards.omni

import api.CommonApiUrlProvider
import com.calnono.one.domain.error.exception.IllegalStateException

class CardTransactionsUrlProvider(private val commonServicesBaseUrlProvider: CommonApiUrlProvider) {

    private val basePath = "/pagesp/gln/v4/card_transactions/"

    /**
     * This value is not cached: each read calls getCommonApiUrlBase again.
     */
    private val serviceBaseUrl: String
        @Throws(IllegalStateException::class)
        get() = commonServicesBaseUrlProvider.getCommonApiUrlBase().omniUrlBase

    val channelCardsUrl: String
        @Throws(IllegalStateException::class)
        get() = "$serviceBaseUrl/channel_cards"

    /**
     * For card c1 and transaction t1 this gives the base URL followed by
     * /pagesp/gln/v4/card_transactions/c1/transactions/t1.
     */
    @Throws(IllegalStateException::class)
    fun getCardTransactionUrl(
        cardId: String,
        cardTransactionId: String
    ): String = "$serviceBaseUrl$basePath$cardId/transactions/$cardTransactionId"
}
