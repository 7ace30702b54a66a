package com.calnono.one.domain.common.extension

import java.util.Calendar
import java.util.Date

/**
 * True when this date is on or after [reference] moved by [days] days; a missing reference gives false.
 * Declared nowhere in the tree: its three callers pass 0 (or leave the default) for [days], so the day
 * offset is a reading, to review.
 */
fun Date.isAfterOrEqualThan(days: Int = 0, reference: Date?): Boolean {
    if (reference == null) return false
    val shifted = Calendar.getInstance().apply {
        time = reference
        add(Calendar.DAY_OF_YEAR, days)
    }.time
    return !before(shifted)
}
