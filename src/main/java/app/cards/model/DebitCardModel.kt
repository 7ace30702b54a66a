/*
 * Debit card form of CardModel, adding a cash flag, total spent, and debit and ATM limits to the
 * shared fields.
 */
package app.cards.model

import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.image.CardImageModel
import com.calnono.one.domain.type.cards.CardTypeModel
import com.calnono.one.domain.type.cards.CoreCardTypeModel
import java.util.Date

data class DebitCardModel(
    override val id: String,
    override val alias: String?,
    override val pan: String,
    override val expirationDate: Date?,
    override val image: CardImageModel?,
    override val miniatureImageUrl: String?,
    override val cardState: CardState,
    override val cardType: CardTypeModel = CoreCardTypeModel.DEBIT,
    override val tradeName: String? = null,
    val isHidden: Boolean = false,
    val isCash: Boolean = false,
    val totalSpent: AmountModel? = null,
    val debitLimitAmount: AmountModel? = null,
    val atmLimitAmount: AmountModel? = null,
    override val popUpMessageId: String? = null,
    val paternonId: String? = null
) : CardModel
