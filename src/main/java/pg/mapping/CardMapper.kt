/*
 * Maps Poland cards to shared CardDTOs, marking every card with the holder ownership type and
 * using the virtual PAN as both id and contract id. Card type drives three fields: credit cards
 * allow direct money, currency cards set the e-cash flag, and the uppercased type value becomes
 * the description.
 */
package pg.mapping

import com.calnono.one.pl.data.remote.pg.dto.CardStatus
import com.calnono.one.pl.data.remote.pg.dto.CardType
import com.calnono.one.pl.data.remote.pg.dto.PolandCardDTO
import com.calnono.one.sanlibrary.v3.common.dto.CardDTO
import com.calnono.one.sanlibrary.v3.common.dto.ContractDTO
import com.calnono.one.sanlibrary.v3.common.dto.type.OwnershipType

object CardMapper {

    // Translates the card status into the contract status labels of the shared card DTO
    fun mapStatus(status: CardStatus) =
        when (status) {
            // INACTIVE and BLOCKED both become "bloqueado", and CANCELLED and OTHER both become
            // "cancelado". Any further status falls through to its raw value.
            CardStatus.ACTIVE -> "en vigor"
            CardStatus.INACTIVE -> "bloqueado"
            CardStatus.BLOCKED -> "bloqueado"
            CardStatus.CANCELLED -> "cancelado"
            CardStatus.OTHER -> "cancelado"
            else -> status.value
        }

    fun mapCards(polandCards: List<PolandCardDTO>) =
        polandCards.map {
            CardDTO().apply {
                ownershipType = OwnershipType.HOLDER.value
                id = it.virtualPan
                pan = it.maskedPan
                alias = it.name?.userDefined
                allowsDirectMoney = it.type == CardType.CREDIT
                cardTypeDescription = it.type.value.uppercase()
                seteCashInd(it.type == CardType.CURRENCY)
                contract = ContractDTO(
                    "", "", "", it.virtualPan
                )
                setCardContractStatusType(mapStatus(it.generalStatus))
            }
        }
}
