/*
 * Lists the four period choices a history filter can take, including a custom period.
 */
package com.calnono.one.pl.globalhistory.domain.model

enum class GlobalHistoryFilterPeriodType {
    LAST_12_MONTHS, LAST_30_DAYS, CUSTOM_PERIOD, ALL_TIME
}
