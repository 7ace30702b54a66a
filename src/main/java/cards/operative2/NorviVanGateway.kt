/*
 * Declares a gateway contract for card transaction data: paged card transactions, account
 * transactions as a PDF model, and single transaction detail, plus read-only operative settings,
 * account data, selected card and availability.
 */
package cards.operative2

import app.cards.model.CardModel
import app.common.kotlin.Unit
import app.core.result.Result2
import app.pl.model.DomainError
import card.model2.TelbeRexModel
import card.model2.CardTransactionModel
import card.model2.CardTransactionPdfModel
import card.model2.CardTransactionWrapper
import card.transaction.state.CardTransactionsState
import com.calnono.one.domain.model.pagination.PaginationModel
import com.calnono.one.domain.type.operative.AvailabilityType

interface NorviVanGateway {
    /**
     * Unlike getCardTransactions, takes a nullable card and returns the wrapper directly instead
     * of a Result2.
     */
    fun getCardPage(
        selectedCard: CardModel?,
        paginationModel: PaginationModel?
    ): CardTransactionWrapper

    fun getAccountTransactions(
        paginationModel: PaginationModel?,
        accountHolder: String?
    ): Result2<CardTransactionPdfModel, CardTransactionsState>

    fun getCardTransactions(
        selectedCard: CardModel,
        paginationModel: PaginationModel?
    ): Result2<CardTransactionWrapper, CardTransactionsState>

    fun getTransactionDetail(
        cardId: String,
        transactionId: String
    ): Result2<TelbeRexModel, CardTransactionsState>

    val operativeSettings: CardTransactionModel
    /**
     * Reports failures as DomainError, while the fetch methods use CardTransactionsState.
     */
    val accountData: Result2<Unit, DomainError>
    val selectedCard: CardModel
    val availability: AvailabilityType
}
