/*
 * Repayment summary holding all seven fields as plain Strings rather than amount or date types.
 */
package cards.repayment.model

data class SolmeTraSummaryModel(
    val repaymentAmount: String,
    val cardName: String,
    val cardData: String,
    val accountName: String,
    val iban: String,
    val typeOfPayment: String,
    val operationDate: String
)
