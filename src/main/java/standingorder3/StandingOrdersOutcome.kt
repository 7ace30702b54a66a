/*
 * Either no standing orders, with a tab-visibility flag defaulting to true, or items grouped under
 * date headers.
 */
package standingorder3

sealed class StandingOrdersOutcome {
    data class NoStandingOrders(val showTabIfIsEmpty: Boolean = true) : StandingOrdersOutcome()
    data class Result(val pageItemModels: Map<DateHeader, List<SendMoneyStandingOrderItem>>) : StandingOrdersOutcome()
}
