/*
 * Carries one card's summary with its credit limit, current balance and available balance, and
 * serves it through the CardSummary interface.
 */
package app.cards.model

import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.type.cards.CardTypeModel
import java.util.Date

/**
 * Open, with pan, alias, productCode and expirationDate open, so a subclass may override those
 * four.
 */
open class BasicCardSummary(
    override val id: String,
    open val pan: String,
    open val alias: String,
    val holderName: String,
    open val productCode: String,
    open val expirationDate: Date,
    val cardStatus: String,
    val cardSubtype: String,
    val cardType: CardTypeModel,
    override val productName: String,
    override val beneficiary: String,
    val creditLimit: AmountModel,
    val currentBalance: AmountModel,
    val availableBalance: AmountModel,
) : CardSummary
