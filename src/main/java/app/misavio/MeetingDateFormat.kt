/*
 * Single shared formatter for meeting times, minute precision, English locale.
 */
package app.misavio

import java.text.SimpleDateFormat
import java.util.Locale

object MeetingDateFormat {
    val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
}
