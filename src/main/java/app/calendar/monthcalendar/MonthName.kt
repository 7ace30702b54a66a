/*
 * Month label with value equality over its description, month number and styled text.
 */
package app.calendar.monthcalendar

import androidx.compose.ui.text.AnnotatedString
import java.util.Objects

internal class MonthName(
    override val contentDescription: String?,
    override val month: Int,
    override val name: AnnotatedString,
) : MonthNameSource {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only MonthName instances can be equal. Another MonthNameSource type with the same values
        // is not.
        if (MonthName::class.java != other?.javaClass) return false
        other as MonthName
        // AnnotatedString equality also checks the styles, so the same text with different spans
        // counts as a different name.
        return contentDescription == other.contentDescription &&
            month == other.month &&
            name == other.name
    }

    override fun hashCode(): Int = Objects.hash(contentDescription, month, name)

    override fun toString(): String =
        "MonthName(" +
            "contentDescription=$contentDescription, " +
            "month=$month, " +
            "name=$name" +
            ")"
}
