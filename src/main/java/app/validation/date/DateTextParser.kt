/*
 * Checks that day/month/year text names a plausible date within optional bounds, returning success
 * with ValidationError.Valid or a failure carrying an empty string. Cheap checks on the split
 * parts run first. The text is then parsed by parseDate, truncated to midnight in UTC, and
 * compared with the bounds normalized by toUtcMidnight.
 */
package app.validation.date

import app.date.parseDate
import app.date.toUtcMidnight
import data.result.Result2
import data.result.failure
import data.result.success
import validation.ValidationError
import java.util.Calendar
import java.util.TimeZone

fun validateDateRange(
    minDate: Calendar?,
    maxDate: Calendar?,
    text: String
): Result2<ValidationError, String> {
    val dateData = text.split("/")

    if (dateData.size != 3) return failure("")

    // The year needs at least four characters, so "1/2/24" fails here; longer years are not
    // refused by this check.
    if (dateData[2].length < 4) {
        return failure("")
    }
    if (dateData[1].toInt() > 12) {
        return failure("")
    }
    when (dateData[1].toInt()) {
        2 -> {
            // February accepts up to 29 in every year, so 29/02 in a non-leap year is not rejected
            // at this step.
            if (dateData[0].toInt() > 29) {
                return failure("")
            }
        }
        4, 6, 9, 11 -> {
            if (dateData[0].toInt() > 30) {
                return failure("")
            }
        }
        else -> {
            if (dateData[0].toInt() > 31) {
                return failure("")
            }
        }
    }
    try {
        val enteredDate = Calendar.getInstance().apply {
            time = text.parseDate()
            timeZone = TimeZone.getTimeZone("UTC")
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        val minDateUtc = minDate?.toUtcMidnight()
        val maxDateUtc = maxDate?.toUtcMidnight()

        // before and after are strict comparisons, so the bounds are inclusive: a date equal to
        // minDate's or maxDate's UTC midnight passes.
        if (minDateUtc != null && enteredDate.before(minDateUtc)) {
            return failure("")
        }
        if (maxDateUtc != null && enteredDate.after(maxDateUtc)) {
            return failure("")
        }
    }catch (ex: Exception){
        return failure("")
    }

    return success(ValidationError.Valid)
}
