/*
 * Returns null for every content description, so a builder given no source starts with none.
 * fontScaling keeps the interface default of true.
 */
package app.calendar.monthcalendar

object DefaultMonthCalendarAccessibility : MonthCalendarAccessibility {
    override val currentContentDescription: String?
        get() = null

    override val disabledContentDescription: String?
        get() = null

    override val leftArrowContentDescription: String?
        get() = null

    override val rightArrowContentDescription: String?
        get() = null

    override val selectedContentDescription: String?
        get() = null

    override val yearContentDescription: String?
        get() = null
}
