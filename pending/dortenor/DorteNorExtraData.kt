/*
 * Sealed payload type for a product's extra data; the single Card variant pairs card type with
 * card status.
 */
package dortenor

import com.calnono.one.domain.type.cards.CardTypeModel
import personaldata.mapping.CardStatus

sealed interface DorteNorExtraData {
    data class Card(
        val cardType: CardTypeModel,
        val cardStatus: CardStatus,
    ) : DorteNorExtraData
}
