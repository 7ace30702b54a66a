/*
 * Enumerates two period units, day and month, for standing orders.
 */
package com.calnono.one.sendmoney.domain.model.standingorderv2

enum class StandingOrderPeriod {
    DAY, MONTH;
}
