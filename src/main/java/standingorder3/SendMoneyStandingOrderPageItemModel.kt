/*
 * Pairs one tab's standing order outcome with whether the new-transfer option shows.
 */
package standingorder3

data class SendMoneyStandingOrderPageItemModel(
    val transfersResult: StandingOrdersOutcome,
    val showNewTransfer: Boolean,
)
