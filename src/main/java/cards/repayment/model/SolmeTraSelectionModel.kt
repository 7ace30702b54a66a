/*
 * Groups one chosen card, account and payment option with a Calendar date.
 */
package cards.repayment.model

import java.util.Calendar

data class SolmeTraSelectionModel(
    val card: SolmeTraCardModel,
    val account: SolmeTraAccountModel,
    val payment: RepaymentOptionModel,
    val date: Calendar
)
