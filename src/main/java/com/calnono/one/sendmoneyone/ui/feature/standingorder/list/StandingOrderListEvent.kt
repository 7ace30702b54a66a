/*
 * Events for the standing order list: open details, or a service error with an optional message.
 */
package com.calnono.one.sendmoneyone.ui.feature.standingorder.list

sealed interface StandingOrderListEvent {
    data object GoToStandingOrdersDetail : StandingOrderListEvent
    data class StandingOrdersServiceError(val errorMessage: String? = null) : StandingOrderListEvent
}
