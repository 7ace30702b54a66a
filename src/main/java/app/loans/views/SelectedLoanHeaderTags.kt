/*
 * Groups string tags for the selected-loan header's elements; every field defaults to an empty
 * string.
 */
package app.loans.views

data class SelectedLoanHeaderTags(
    val selectedLoan: String = "",
    val selectedLoanTitle: String = "",
    val selectedLoanAlias: String = "",
    val selectedLoanPendingAmountLabel: String = "",
    val selectedLoanPendingAmountValue: String = ""
)
