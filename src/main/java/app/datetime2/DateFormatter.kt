package app.datetime2

import app.resources5.LocalizedStrings
import app.resources5.ResourceIds
import com.calnono.one.domain.common.manager.datetime.TimeManager
import currency.format.CurrencyLocaleInfo
import java.time.LocalDate
import java.util.Calendar
import java.util.Date

class DateFormatter(
    private val stringLoader: LocalizedStrings,
    private val timeManager: TimeManager,
    private val timeManagerConfig: CurrencyLocaleInfo
) {
    /**
     * Formats a date to be displayed:
     * - If the date is null, it returns "missing_date"
     * - If the date is today, it returns the localized label for today
     * - If the date is another day, it returns the date formatted with [TimeManager.TimeFormat.DD7MM7YYYY]
     */
    fun formatDate(date: Calendar?): String {
        if (date == null) {
            return "missing_date"
        }
        // Both instants use the same configured zone, so the check follows calendar days there;
        // 23:30 UTC is already the next day in UTC+2.
        val timeZone = timeManagerConfig.timeZone.toZoneId()

        val dateLocalDate = date.toInstant().atZone(timeZone).toLocalDate()
        val todayLocalDate = timeManager.getToday().toInstant().atZone(timeZone).toLocalDate()

        val dateAsDate = Date.from(date.toInstant())

        return when {
            todayLocalDate.isSameDay(dateLocalDate) -> stringLoader.getString(
                ResourceIds.today
            ).toString()
            else -> timeManager.fromDateToString(dateAsDate, TimeManager.TimeFormat.DD7MM7YYYY)
        }
    }

    /**
     * Compares calendar dates only; the time of day is ignored.
     */
    private fun LocalDate.isSameDay(localDate: LocalDate) = isEqual(localDate)
}
