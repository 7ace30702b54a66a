/*
 * Builds a month label from a source or from the empty default. Month and name can be replaced,
 * while contentDescription comes only from the source and is null without one.
 */
package app.calendar.monthcalendar

import androidx.compose.ui.text.AnnotatedString

class MonthNameBuilder(
    source: MonthNameSource? = null,
) {
    private var contentDescription: String? = (source ?: DefaultMonthName).contentDescription

    private var month: Int = (source ?: DefaultMonthName).month

    private var name: AnnotatedString = source?.name ?: DefaultMonthName.name

    fun build(): MonthNameSource =
        MonthName(
            contentDescription = contentDescription,
            month = month,
            name = name,
        )

    fun setMonth(month: Int) {
        this.month = month
    }

    fun setName(name: AnnotatedString) {
        this.name = name
    }
}
