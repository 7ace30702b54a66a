/*
 * Holds one prepaid card's data as an immutable CardModel, adding a hidden flag and spent and
 * available amounts to the shared card fields.
 */
package app.cards.model

import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.image.CardImageModel
import com.calnono.one.domain.type.cards.CardTypeModel
import com.calnono.one.domain.type.cards.CoreCardTypeModel
import java.util.Date

/**
 * The first seven parameters have no default and must be given. cardType defaults to
 * CoreCardTypeModel.PREPAID, isHidden to false, and the rest to null.
 */
data class PrepaidCardModel(
    override val id: String,
    override val alias: String?,
    override val pan: String,
    override val expirationDate: Date?,
    override val image: CardImageModel?,
    override val miniatureImageUrl: String?,
    override val cardState: CardState,
    override val cardType: CardTypeModel = CoreCardTypeModel.PREPAID,
    override val tradeName: String? = null,
    val isHidden: Boolean = false,
    val spentAmount: AmountModel? = null,
    val availableAmount: AmountModel? = null,
    override val popUpMessageId: String? = null,
    val paternonId: String? = null
) : CardModel
