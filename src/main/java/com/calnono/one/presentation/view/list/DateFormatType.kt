package com.calnono.one.presentation.view.list

import java.util.Date
import listitems2.isLeft

/**
 * Date display type, carrying the date pattern used for it.
 * Month based types add the year to the pattern only when the year position is left.
 */
sealed class DateFormatType(
    val pattern: String,
) {
    abstract val date: Date
    abstract val yearPosition: YearPositionType

    /**
     * OnlyDaysType and OnlyYearType carry EMPTY as their pattern instead of a date pattern.
     */
    data class OnlyDaysType(
        override val date: Date,
        override val yearPosition: YearPositionType = YearPositionType.NONE,
    ) : DateFormatType(EMPTY)

    /**
     * The year position defaults to RIGHT here, while the other types default to NONE or have no
     * default.
     */
    data class OnlyYearType(
        override val date: Date,
        override val yearPosition: YearPositionType = YearPositionType.RIGHT,
    ) : DateFormatType(EMPTY)

    /**
     * The pattern is fixed at construction, so LEFT gives "d MMM yyyy" and any other position
     * gives "d MMM".
     */
    data class ShortenedMonthType(
        override val date: Date,
        override val yearPosition: YearPositionType = YearPositionType.NONE,
        val showDayText: Boolean,
    ) : DateFormatType(if (yearPosition.isLeft()) "d MMM yyyy" else "d MMM")

    /**
     * There is no default year position, so callers must always pass one.
     */
    data class ShortenedMonthVerticalBarType(
        override val date: Date,
        override val yearPosition: YearPositionType,
        val showDayText: Boolean,
    ) : DateFormatType(if (yearPosition.isLeft()) "d MMM yyyy" else "d MMM")

    /**
     * showDayText comes before yearPosition here, unlike ShortenedMonthVerticalBarType, so positional arguments are not
     * interchangeable.
     */
    data class ShortenedMonthVerticalBarAltType(
        override val date: Date,
        val showDayText: Boolean,
        override val yearPosition: YearPositionType,
    ) : DateFormatType(if (yearPosition.isLeft()) "d MMM yyyy" else "d MMM")

    /**
     * MMMM uses the full month name, unlike the MMM short form used by the shortened types.
     */
    data class FullMonthType(
        override val date: Date,
        override val yearPosition: YearPositionType = YearPositionType.NONE,
        val showDayText: Boolean,
    ) : DateFormatType(if (yearPosition.isLeft()) "d MMMM yyyy" else "d MMMM")


    companion object {
        private const val EMPTY = ""
    }
}
