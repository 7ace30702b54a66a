/*
 * Common fields of a card model, shared here by the credit and debit card data classes.
 */
package app.cards.model

import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.model.image.CardImageModel
import com.calnono.one.domain.type.cards.CardTypeModel
import java.util.Date

interface CardModel: Identifiable {
    override val id: String
    val alias: String?
    val pan: String
    /**
     * Nullable here, unlike pan, cardState and cardType, which every implementation must supply.
     */
    val expirationDate: Date?
    val image: CardImageModel?
    val miniatureImageUrl: String?
    val cardState: CardState
    val cardType: CardTypeModel
    val tradeName: String?
    val popUpMessageId: String?
}
