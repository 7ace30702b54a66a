/*
 * Credit card form of CardModel, adding current balance, available amount, credit limit and a
 * pending-amount state to the shared fields.
 */
package app.cards.model

import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.image.CardImageModel
import com.calnono.one.domain.type.cards.CardTypeModel
import com.calnono.one.domain.type.cards.CoreCardTypeModel
import java.util.Date

data class CreditCardModel(
    override val id: String,
    override val alias: String?,
    override val pan: String,
    override val expirationDate: Date?,
    override val image: CardImageModel?,
    override val miniatureImageUrl: String?,
    override val cardState: CardState,
    override val cardType: CardTypeModel = CoreCardTypeModel.CREDIT,
    override val tradeName: String? = null,
    val isHidden: Boolean = false,
    val currentBalance: AmountModel? = null,
    val availableAmount: AmountModel? = null,
    val creditLimitAmount: AmountModel? = null,
    val pendingAmount: PendingAmountState? = null,
    override val popUpMessageId: String? = null,
    val paternonId: String? = null
) : CardModel
