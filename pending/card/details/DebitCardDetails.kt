/*
 * Carries a debit card's details by forwarding most arguments to BasicCardSummary and keeping only
 * currency and insurance as its own properties.
 */
package card.details

import app.cards.model.BasicCardSummary
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.domain.type.cards.CardTypeModel
import java.util.Date

/**
 * A null alias or a null description becomes an empty string before reaching the parent. Holder,
 * beneficiary and the three amounts default to null.
 */
class DebitCardDetails(
    id: String,
    pan: String,
    alias: String?,
    description: String?,
    relatedAccount: String?,
    holder: String? = null,
    beneficiary: String? = null,
    status: String?,
    state: String?,
    type: CardTypeModel,
    expirationDate: Date?,
    spentAmount: AmountModel? = null,
    limitAmount: AmountModel? = null,
    atmLimitAmount: AmountModel? = null,
    val currency: CurrencyModel,
    val insurance: Boolean?
) : BasicCardSummary(
    id, pan, alias ?: "", description ?: "", relatedAccount,
    expirationDate, status, state, type, holder, beneficiary,
    spentAmount, limitAmount, atmLimitAmount
)
