package com.calnono.one.presentation.type.vibration

/**
 * How a date stands to today, from the day count between them: TODAY for the same day, OTHER for
 * any other day, past or future (its callers label only today apart).
 */
enum class DifferenceDaysType {
    TODAY,
    OTHER;

    companion object {
        fun fromDays(days: Int): DifferenceDaysType = if (days == 0) TODAY else OTHER
    }
}
