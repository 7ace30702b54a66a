/*
 * Only from and to decide activity, so DateFilter(range = Range.LAST_7_DAYS) alone reports
 * isActive() false.
 */
package com.calnono.one.domain.feature.filter

import filter.Filter2 as Filter
import java.util.Calendar

data class DateFilter(
    val from: Calendar? = null,
    val to: Calendar? = null,
    val range: Range? = null,
    val month: Int? = null,
    val year: Int? = null
) : Filter {

    override fun isActive(): Boolean = from != null || to != null

    enum class Range {
        LAST_7_DAYS,
        LAST_30_DAYS,
        LAST_90_DAYS,
        MONTH
    }
}
