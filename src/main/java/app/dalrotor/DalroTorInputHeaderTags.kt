/*
 * Groups five string tags for the selected-loan header items, each defaulting to its own property
 * name; as a data class, instances compare equal only when all five values match.
 */
package app.dalrotor

data class DalroTorInputHeaderTags(
    val dalroTorInputSelectedLoan: String = "dalroTorInputSelectedLoan",
    val dalroTorInputSelectedLoanTitle: String = "dalroTorInputSelectedLoanTitle",
    val dalroTorInputSelectedLoanAlias: String = "dalroTorInputSelectedLoanAlias",
    val dalroTorInputSelectedLoanPendingAmountLabel: String = "dalroTorInputSelectedLoanPendingAmountLabel",
    val dalroTorInputSelectedLoanPendingAmount: String = "dalroTorInputSelectedLoanPendingAmount"
)
