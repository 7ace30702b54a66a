/*
 * Holds the start and end dates that bound a date range filter.
 */
package com.calnono.one.domain.model.common

import java.util.Date

data class DateRangeFilterModel(val startDate: Date, val endDate: Date)
