/*
 * Callbacks and queries for the wallet card lifecycle: additions, deletions, replenishment, errors
 * and the results of wallet PIN setup. The Boolean-returning members give the caller an answer,
 * for example whether a card may be deleted or replaced, or what holds for a given number of
 * transaction credentials.
 */
package mcbp.wallet

import payment.card.CardInfo

interface WalletCardEventListener {
    fun onCardAdded(mcbpCard: CardInfo)
    fun isCardDeletable(mcbpCard: CardInfo): Boolean

    fun handleTokenError(
        tokenUniqueReference: String,
        errorMessage: String,
        exception: Exception,
        originalExceptionCode: Int
    ): Boolean
    fun onCardDeleted(mcbpCard: CardInfo)
    fun onError(
        errorMessage: String,
        exception: Exception,
        originalExceptionCode: Int
    )
    fun handleCardError(
        mcbpCard: CardInfo,
        errorMessage: String,
        exception: Exception,
        originalExceptionCode: Int
    ): Boolean
    fun isCardReplaceable(mcbpCard: CardInfo): Boolean
    fun hasTransactionCredentials(
        mcbpCard: CardInfo,
        numberOfTransactionCredentials: Int
    ): Boolean
    fun onCardReplenished(mcbpCard: CardInfo)
    fun onDeleteCardCompleted(tokenUniqueReference: String) : Boolean
    fun onWalletPinSetCompleted()
    fun onWalletPinSetFailed()
}
