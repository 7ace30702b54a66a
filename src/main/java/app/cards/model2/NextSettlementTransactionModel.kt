/*
 * Holds one next-settlement transaction's operation date, concept text and amount.
 */
package app.cards.model2

import com.calnono.one.domain.model.common.AmountModel

data class NextSettlementTransactionModel(
    val operationDate: java.util.Date,
    val concept: String,
    val amount: AmountModel
)
