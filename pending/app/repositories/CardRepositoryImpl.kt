/*
 * Answers every CardRepository query from the card list cached in the PolandSessionState's
 * dorsa-vik data. It maps each card into the shared sanlibrary DTOs and wraps the result in a
 * BSANOkResponse, so callers get a success response even when nothing matched. Per-card lookups
 * reuse the map-building methods, which are keyed by virtualPan, and use cardDTO.id as the key.
 * getSuperSpeedList is the only method that writes back, storing its result in the session.
 */
package app.repositories

import injection.config.AppScope as b_2
import app.cards.repository.CardRepository
import app.poland.session.PolandSessionState
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.pl.data.feature.session.model.PolandDorsaVikData
import com.calnono.one.pl.data.remote.pg.dto.CardStatus
import com.calnono.one.pl.data.remote.pg.dto.CardType
import com.calnono.one.pl.data.remote.pg.dto.PolandCardDTO
import com.calnono.one.sanlibrary.v3.common.dto.AmountDTO
import com.calnono.one.sanlibrary.v3.common.dto.CardBalanceDTO
import com.calnono.one.sanlibrary.v3.common.dto.CardDTO
import com.calnono.one.sanlibrary.v3.common.dto.CardDataDTO
import com.calnono.one.sanlibrary.v3.common.dto.CardSuperSpeedDTO
import com.calnono.one.sanlibrary.v3.common.dto.InactiveCardDTO
import com.calnono.one.sanlibrary.v3.common.dto.transaction.CardSuperSpeedListDTO
import com.calnono.one.sanlibrary.v3.common.dto.type.OwnershipType
import com.calnono.one.sanlibrary.v3.common.io.BSANOkResponse
import com.calnono.one.sanlibrary.v3.common.io.BSANResponse
import com.squareup.anvil.annotations.ContributesBinding
import mapping.mapCards
import mapping.mapCurrency

@b_2 @ContributesBinding(b_2::class)
class CardRepositoryImpl(private val sessionDataSource: PolandSessionState, private val timeManager: TimeManager) : CardRepository {


    /**
     * Reads the list through getDorsaVikData() rather than getPolandCards and maps it with
     * mapCards. A null card list yields an empty list.
     */
    override fun getCards(): BSANResponse<List<CardDTO>> {

        return BSANOkResponse(
            sessionDataSource.getDorsaVikData().globalPosition.cardsList?.mapCards() ?: emptyList()
        )
    }

    /**
     * Looks the card up in the map of cards whose status is anything but ACTIVE, so cardDTO.id
     * must be a virtualPan. An unknown id gives a success response with a null payload.
     */
    override fun getCardInactivity(cardDTO: CardDTO): BSANResponse<InactiveCardDTO> {
        return BSANOkResponse(getInactiveCardsMap().responseData[cardDTO.id])
    }

    /**
     * Same lookup, but against getAllInactiveCards, which keeps only cards that are exactly
     * INACTIVE. It can therefore miss a card that getCardInactivity finds.
     */
    override fun getCardInactivityDetail(cardDTO: CardDTO): BSANResponse<InactiveCardDTO> {
        return BSANOkResponse(getAllInactiveCards().responseData[cardDTO.id])
    }

    override fun getSuperSpeedList(): BSANResponse<CardSuperSpeedListDTO> {
        val list = ArrayList<CardSuperSpeedDTO>()
        getPolandCards()
            .map { CardSuperSpeedDTO().apply {
                qualityParticipation = OwnershipType.HOLDER.value
                pan = it.maskedPan
                cardType = it.type.name
                // expirationDate is parsed as YYYYMMDD only when the card has one. Otherwise the
                // DTO keeps its default.
                it.expirationDate?.let { date ->
                    expirationDate = timeManager.parseDate(date, TimeManager.TimeFormat.YYYYMMDD)
                }
            }.let(list::add) }

        // Inside apply, this is the new CardSuperSpeedListDTO. The action handed to updateDorsaVik
        // stores that same object in the session's cardInfo, and the caller receives it as well.
        return BSANOkResponse(CardSuperSpeedListDTO(list, null, false).apply {
            sessionDataSource.updateDorsaVik(action = { data -> setCardSuperSpeedList(this, data) })
        })
    }

    private fun setCardSuperSpeedList(dto: CardSuperSpeedListDTO, data: PolandDorsaVikData) {
        data.cardInfo.cardSuperSpeedListDTO = dto
    }

    private val nullAmount: Void? = null

    /**
     * Shared card source for the other methods. A null cardsList becomes an empty list.
     */
    private fun getPolandCards(): List<PolandCardDTO> = sessionDataSource.dorsaVikData.globalPosition.cardsList.orEmpty()

    override fun getAllInactiveCards(): BSANResponse<Map<String, InactiveCardDTO>> {
        val map = HashMap<String, InactiveCardDTO>()

        val cards = getPolandCards()

        // Each INACTIVE card becomes an entry keyed by virtualPan with only the masked pan set. A
        // later card with the same virtualPan overwrites the earlier one.
        cards.filter { it.generalStatus == CardStatus.INACTIVE }.map {
            map[it.virtualPan] = InactiveCardDTO().apply {
                pan = it.maskedPan
            }
        }

        return BSANOkResponse(map)
    }

    /**
     * Always returns a CardBalanceDTO. If no card's virtualPan equals cardDTO.id, the DTO comes
     * back with nothing set.
     */
    override fun getCardBalance(cardDTO: CardDTO): BSANResponse<CardBalanceDTO> {
        val cardBalanceDTO = CardBalanceDTO()
        getPolandCards().filter { it.virtualPan == cardDTO.id }
            .map {

                // Prepaid is checked first, so a card flagged both prepaid and credit only gets
                // availableAmount. A card that is neither leaves the DTO untouched, and several
                // matching cards all write into the same DTO.
                when {
                    cardDTO.isPrepaidCard -> cardBalanceDTO.availableAmount = it.availableBalance?.let { amount ->
                        AmountDTO(amount.value, mapCurrency(amount.currencyCode))
                    }
                    cardDTO.isCreditCard -> cardBalanceDTO.currentBalance = it.disposedAmount?.let { amount ->
                        AmountDTO(amount.value, mapCurrency(amount.currencyCode))
                    }
                }
            }

        return BSANOkResponse(cardBalanceDTO)
    }

    override fun getCardData(cardDTO: CardDTO): BSANResponse<CardDataDTO> {
        return BSANOkResponse(getCardsData().responseData[cardDTO.id])
    }

    /**
     * Builds one CardDataDTO per session card, keyed by virtualPan. formattedPAN and visualCode
     * are set for every type, and balances are set only for CURRENCY and CREDIT cards.
     */
    override fun getCardsData(): BSANResponse<Map<String, CardDataDTO>> {

        val map = hashMapOf<String, CardDataDTO>()

        getPolandCards().map {
            map[it.virtualPan] = CardDataDTO().apply {
                formattedPAN = it.maskedPan
                when (it.type) {
                    CardType.CURRENCY -> {
                        availableAmount = it.availableBalance?.let { amount ->
                            AmountDTO(amount.value, mapCurrency(amount.currencyCode))
                        }
                    }
                    CardType.CREDIT -> {
                        // The amount comes from disposedAmount but its currency comes from
                        // availableBalance. For example, disposedAmount 500 with an
                        // availableBalance currency code X gives AmountDTO(500, mapCurrency(X)). A
                        // null availableBalance or currency code gives a null currency.
                        currentBalance = it.disposedAmount?.let { amount ->
                            AmountDTO(amount.value, it.availableBalance?.takeIf { balance ->
                                balance.currencyCode != null
                            }?.let {
                                mapCurrency(it.currencyCode)
                            })
                        }
                    }
                    CardType.DEBIT -> {
                    }
                    CardType.CHARGE -> {
                    }
                }
                visualCode = it.productCode
            }

        }
        return BSANOkResponse(map)
    }

    /**
     * Unlike getAllInactiveCards, this keeps every card whose status is not ACTIVE. It uses the
     * same key and masked-pan-only entries.
     */
    override fun getInactiveCardsMap(): BSANResponse<Map<String, InactiveCardDTO>> {
        val map = HashMap<String, InactiveCardDTO>()

        val cards = getPolandCards()

        cards.filterNot { it.generalStatus == CardStatus.ACTIVE }.map {
            map[it.virtualPan] = InactiveCardDTO().apply {
                pan = it.maskedPan
            }
        }

        return BSANOkResponse(map)
    }

    /**
     * Every session card gets an entry. DEBIT and CHARGE cards map to an empty CardBalanceDTO
     * instead of being left out.
     */
    override fun getCardBalances(): BSANResponse<Map<String, CardBalanceDTO>> {
        val map = HashMap<String, CardBalanceDTO>()

        val cards = getPolandCards()

        cards.map {
            map[it.virtualPan] = CardBalanceDTO().apply {
                when (it.type) {
                    // Here CURRENCY cards put availableBalance into prepaidBalance, while
                    // getCardsData puts it into availableAmount.
                    CardType.CURRENCY -> {
                        prepaidBalance = it.availableBalance?.let { amount ->
                            AmountDTO(amount.value, mapCurrency(amount.currencyCode))
                        }
                    }
                    CardType.CREDIT -> {
                        currentBalance = it.disposedAmount?.let { amount ->
                            AmountDTO(amount.value, mapCurrency(amount.currencyCode))
                        }

                        creditLimitAmount = it.relatedAccountData?.let { card ->
                            card.creditLimit?.let { amount ->
                                AmountDTO(amount.value, mapCurrency(amount.currencyCode))
                            }
                        }
                        availableAmount = it.availableBalance?.let { amount ->
                            AmountDTO(amount.value, mapCurrency(amount.currencyCode))
                        }
                    }
                    CardType.DEBIT -> {
                    }
                    CardType.CHARGE -> {
                    }
                }
            }

        }
        return BSANOkResponse(map)
    }
}
