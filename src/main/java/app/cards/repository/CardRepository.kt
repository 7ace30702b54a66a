/*
 * Declares the app's card data operations in two groups. BSAN reads return BSANResponse wrappers
 * for a single card or maps keyed by String. Poland-card calls return DTOs directly, some of them
 * nullable. The history and next-settlement save methods pair with their getters, keyed by card id
 * and, for history, by the filter as well.
 */
package app.cards.repository

import card.model2.CardTransactionModel
import com.calnono.one.cards.domain.model.filter.BraveTecModel
import com.calnono.one.domain.error.exception.IllegalStateException
import com.calnono.one.domain.type.cards.CardImageSizeModel
import com.calnono.one.pl.data.remote.cards.dto.PolandCardHistorySearchDTO
import com.calnono.one.pl.data.remote.cards.dto.PolandCardHistorySearchListDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandCardDTO
import com.calnono.one.sanlibrary.v3.common.dto.CardBalanceDTO
import com.calnono.one.sanlibrary.v3.common.dto.CardDTO
import com.calnono.one.sanlibrary.v3.common.dto.CardDataDTO
import com.calnono.one.sanlibrary.v3.common.dto.InactiveCardDTO
import com.calnono.one.sanlibrary.v3.common.dto.transaction.CardSuperSpeedListDTO
import com.calnono.one.sanlibrary.v3.common.io.BSANResponse

/**
 * Card data access. Every BSAN call returns a BSANResponse, and DTO arguments and payloads may be null.
 */
interface CardRepository {
    @Throws(IllegalStateException::class)
    fun getCards(): BSANResponse<List<CardDTO?>?>
    @Throws(IllegalStateException::class)
    fun getCardInactivity(cardDTO: CardDTO?): BSANResponse<InactiveCardDTO?>
    @Throws(IllegalStateException::class)
    fun getCardInactivityDetail(cardDTO: CardDTO?): BSANResponse<InactiveCardDTO?>
    @Throws(IllegalStateException::class)
    fun getSuperSpeedList(): BSANResponse<CardSuperSpeedListDTO?>
    /**
     * The returned map allows both null keys and null InactiveCardDTO values, so callers must
     * handle either.
     */
    @Throws(IllegalStateException::class)
    fun getAllInactiveCards(): BSANResponse<Map<String?, InactiveCardDTO?>?>
    @Throws(IllegalStateException::class)
    fun getCardBalance(cardDTO: CardDTO?): BSANResponse<CardBalanceDTO?>
    @Throws(IllegalStateException::class)
    fun getCardData(cardDTO: CardDTO?): BSANResponse<CardDataDTO?>
    @Throws(IllegalStateException::class)
    fun getCardsData(): BSANResponse<Map<String?, CardDataDTO?>?>
    @Throws(IllegalStateException::class)
    fun getInactiveCardsMap(): BSANResponse<Map<String?, InactiveCardDTO?>?>
    @Throws(IllegalStateException::class)
    fun getCardBalances(): BSANResponse<Map<String?, CardBalanceDTO?>?>

    // The Poland cards of the session, as the card data-source callers read them.
    fun getIxraRio(): PolandCardDTO
    /**
     * Kotlin applies default arguments declared on an interface to every implementation and
     * forbids overrides from redeclaring them, so a call without arguments always passes false.
     */
    fun getCardsList(showFinancing: Boolean = false): List<PolandCardDTO>
    fun getCardsList2(includeHidden: Boolean = false, forceRefresh: Boolean = false): List<PolandCardDTO>
    val creditCards: List<PolandCardDTO>
    /**
     * Returns null when no card matches. getCardOrFirst has a non-null return type instead, so its
     * implementations must return a card or throw for any id.
     */
    fun findCardByVirtualPan(virtualPan: String): PolandCardDTO?
    fun getCardOrFirst(id: String): PolandCardDTO
    fun getCardImagePath(productCode: String, size: CardImageSizeModel): String
    fun isCardVisible(card: PolandCardDTO): Boolean
    fun isBlockedCardHolder(card: PolandCardDTO): Boolean
    fun isActiveCardHolder(card: PolandCardDTO): Boolean
    /**
     * transactionId and filter are both nullable, so implementations must handle a search with
     * neither set.
     */
    fun getCardTransaction(card: PolandCardDTO, transactionId: String?, filter: BraveTecModel?): PolandCardHistorySearchDTO?
    fun getCardHistory(selectedCardId: String, filter: BraveTecModel?): PolandCardHistorySearchListDTO?
    fun saveCardHistory(selectedCardId: String, filter: BraveTecModel?, selectedCardPoTransactions: PolandCardHistorySearchListDTO)
    /**
     * Returns the settlement list and its transactions together as a Pair, or null.
     * saveNextSettlement takes the same two values separately, together with the card id.
     */
    fun getNextSettlementTransactions(selectedCardId: String): Pair<PolandCardHistorySearchListDTO, List<CardTransactionModel>>?
    fun saveNextSettlement(
        selectedCardId: String,
        selectedCardPoTransactions: PolandCardHistorySearchListDTO,
        cardTransactions: List<CardTransactionModel>
    )
}
