package app.cards.repository

import com.calnono.one.domain.error.exception.IllegalStateException
import com.calnono.one.sanlibrary.v3.common.dto.CardBalanceDTO
import com.calnono.one.sanlibrary.v3.common.dto.CardDTO
import com.calnono.one.sanlibrary.v3.common.dto.CardDataDTO
import com.calnono.one.sanlibrary.v3.common.dto.InactiveCardDTO
import com.calnono.one.sanlibrary.v3.common.dto.transaction.CardSuperSpeedListDTO
import com.calnono.one.sanlibrary.v3.common.io.BSANResponse

/**
 * Card data access. Every call returns a BSANResponse, and DTO arguments and payloads may be null.
 */
interface CardRepository {
    /**
     * This is the domain IllegalStateException imported above, not kotlin.IllegalStateException.
     */
    @Throws(IllegalStateException::class)
    fun getCards(): BSANResponse<List<CardDTO?>?>
    @Throws(IllegalStateException::class)
    fun getCardInactivity(cardDTO: CardDTO?): BSANResponse<InactiveCardDTO?>
    @Throws(IllegalStateException::class)
    fun getCardInactivityDetail(cardDTO: CardDTO?): BSANResponse<InactiveCardDTO?>
    @Throws(IllegalStateException::class)
    fun getSuperSpeedList(): BSANResponse<CardSuperSpeedListDTO?>
    /**
     * Map keys and values are nullable, so lookups must handle null entries.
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
}
