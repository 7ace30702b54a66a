/*
 * Fallback month label with no description, month 0 and empty text, used by builders given no
 * source.
 */
package app.calendar.monthcalendar

import androidx.compose.ui.text.AnnotatedString

object DefaultMonthName : MonthNameSource {
    override val contentDescription: String?
        get() = null

    override val month: Int
        get() = 0

    override val name: AnnotatedString = AnnotatedString(text = "")
}
