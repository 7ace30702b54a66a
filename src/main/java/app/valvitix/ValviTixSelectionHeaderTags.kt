/*
 * Holds tag strings for the selected loan header, its title, alias, pending amount label and
 * amount; each default equals its property name, and copy can override any of them.
 */
package app.valvitix

data class ValviTixSelectionHeaderTags(
    val valviTixSelectionSelectedLoan: String = "valviTixSelectionSelectedLoan",
    val valviTixSelectionSelectedLoanTitle: String = "valviTixSelectionSelectedLoanTitle",
    val valviTixSelectionSelectedLoanAlias: String = "valviTixSelectionSelectedLoanAlias",
    val valviTixSelectionSelectedLoanPendingAmountLabel: String = "valviTixSelectionSelectedLoanPendingAmountLabel",
    val valviTixSelectionSelectedLoanPendingAmount: String = "valviTixSelectionSelectedLoanPendingAmount",
)
