/*
 * Carries a credit card's details. Nearly every constructor argument is passed straight up to
 * DetailedCardSummary in positional order. Only currency, account number and withholding become
 * properties of this class.
 */
package card.details

import app.cards.model.DetailedCardSummary
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.domain.type.cards.CardTypeModel
import java.math.BigDecimal
import java.util.Date

/**
 * A null alias becomes an empty string, so the parent always receives a non-null alias. The
 * arguments are positional, so reordering either list can silently swap values of the same type,
 * such as the three amounts limit, creditAvailable and creditProposed, or the last three dates.
 */
class CreditCardDetails(
    id: String,
    pan: String,
    limit: AmountModel,
    creditAvailable: AmountModel,
    creditProposed: AmountModel,
    alias: String?,
    description: String?,
    holder: String?,
    beneficiary: String?,
    relatedAccount: String?,
    payMethod: String?,
    status: String?,
    state: String?,
    type: CardTypeModel,
    expirationDate: Date?,
    interestRate: BigDecimal?,
    interestForPreviousPeriod: AmountModel?,
    outstandingMinimumDueAmount: AmountModel?,
    currentMinimumDueAmount: AmountModel?,
    minimumRepaymentAmount: AmountModel?,
    lastStatementDate: Date?,
    nextStatementDate: Date?,
    paymentDate: Date?,
    val currency: CurrencyModel,
    val accountNumber: String?,
    val withHolding: AmountModel?
) : DetailedCardSummary(
    id, pan, alias ?: "", description, relatedAccount, expirationDate,
    status, state, type, holder, beneficiary, limit, creditAvailable,
    creditProposed, payMethod, interestRate, interestForPreviousPeriod,
    outstandingMinimumDueAmount, currentMinimumDueAmount, minimumRepaymentAmount,
    lastStatementDate, nextStatementDate, paymentDate
)
