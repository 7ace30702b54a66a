/*
 * Read-only view of a month label: its number, its styled name and an optional description.
 */
package app.calendar.monthcalendar

import androidx.compose.ui.text.AnnotatedString

interface MonthNameSource {
    val contentDescription: String?
    val month: Int
    val name: AnnotatedString
}
