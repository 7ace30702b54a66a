/*
 * Outcome of loading standing orders: either a list of found items, or an empty result that
 * carries a tab-visibility flag.
 */
package com.calnono.one.sendmoney.domain.usecase.standingorderv2

import app.standingorder2.StandingOrderItemModel

sealed class StandingOrdersResult {
    data class StandingOrdersFound(val standingOrderResult: List<StandingOrderItemModel>) :
        StandingOrdersResult()

    data class NoStandingOrders(val showTabIfIsEmpty: Boolean = true) : StandingOrdersResult()
}
