/*
 * Accessibility settings for a month calendar: nullable descriptions for its states, arrows and
 * year, plus font scaling, which is on by default.
 */
package app.calendar.monthcalendar

interface MonthCalendarAccessibility {
    val fontScaling: Boolean
        get() = true

    val currentContentDescription: String?

    val disabledContentDescription: String?

    val leftArrowContentDescription: String?

    val rightArrowContentDescription: String?

    val selectedContentDescription: String?

    val yearContentDescription: String?
}
