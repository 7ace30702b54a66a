/*
 * Describes a charge card as a CardModel, holding identity, display and state data with no
 * behaviour of its own.
 */
package cards.model

import app.cards.model.CardModel
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.domain.model.image.CardImageModel
import com.calnono.one.domain.type.cards.CardTypeModel
import com.calnono.one.pl.domain.cards.PolandCardTypeModel
import java.util.Date

/**
 * As a data class, equality and copy() cover every constructor field. cardType defaults to CHARGE
 * but a caller can pass another type, and a null isHidden stays distinct from false.
 */
data class ChargeCardModel(
    override val id: String,
    override val alias: String?,
    override val pan: String,
    override val expirationDate: Date?,
    override val image: CardImageModel?,
    override val miniatureImageUrl: String?,
    override val cardState: CardState,
    override val cardType: CardTypeModel = PolandCardTypeModel.CHARGE,
    override val tradeName: String?,
    val isHidden: Boolean?,
    override val popUpMessageId: String?
) : CardModel
