/*
 * Fuller card summary than BasicCardSummary, adding brand, payment amounts, limits, interest rate
 * and statement dates, all required and non-null, behind the CardSummary interface.
 */
package app.cards.model

import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.type.cards.CardTypeModel
import java.math.BigDecimal
import java.util.Date

/**
 * Only pan, alias and expirationDate are open; productCode is final here, unlike in
 * BasicCardSummary.
 */
open class DetailedCardSummary(
    override val id: String,
    open val pan: String,
    open val alias: String,
    val holderName: String,
    val brand: String,
    open val expirationDate: Date,
    val cardStatus: String,
    val cardSubtype: String,
    val cardType: CardTypeModel,
    override val productName: String,
    override val beneficiary: String,
    val creditLimit: AmountModel,
    val minimumPayment: AmountModel,
    val currentBalance: AmountModel,
    val productCode: String,
    val interestRate: BigDecimal,
    val paymentLimit: AmountModel,
    val statementBalance: AmountModel,
    val revolvingLimit: AmountModel,
    val cashLimit: AmountModel,
    val updateDate: Date,
    val dueDate: Date,
    val closingDate: Date
) : CardSummary
