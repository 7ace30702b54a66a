/*
 * Pairs a count with a unit, e.g. value 2 with WEEK.
 */
package com.calnono.one.pl.blik.domain.model

data class BlikRecurringTransactionFrequency(val value: Int, val unit: Unit) {
    enum class Unit {
        DAY, WEEK, MONTH, YEAR
    }
}
