/*
 * Outcome of removing a bank; built with no arguments, it reports isSuccess false.
 */
package app.domain.cards

data class RemoveBankSummaryModel(
    val isSuccess: Boolean = false,
    val bankName: String = "",
    val bankId: String = ""
)
