/*
 * Groups two repayment input item tags, each defaulting to its own property name.
 */
package app.dalrotor

data class DalroTorRepaymentsTags(
    val dalroTorForwardRepaymentViewInputItem: String = "dalroTorForwardRepaymentViewInputItem",
    val dalroTorReduceAmountRepaymentInputItem: String = "dalroTorReduceAmountRepaymentInputItem"
)
