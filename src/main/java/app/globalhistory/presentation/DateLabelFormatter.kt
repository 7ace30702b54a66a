/*
 * Turns a transaction date into a display label. Today comes from TimeManager and is converted to
 * a LocalDate in the configured time zone before any comparison. Dates that pass the isSameDay or
 * isDayBefore check against that day get fixed localized strings. Any other date is spelled out
 * with the configured locale's full month and weekday names.
 */
package app.globalhistory.presentation

import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.one.domain.common.manager.datetime.TimeManager
import currency.format.CurrencyLocaleInfo
import java.time.LocalDate
import java.time.format.TextStyle

class DateLabelFormatter(
    private val stringLoader: LocalizedStrings,
    private val timeManager: TimeManager,
    private val timeManagerConfig: CurrencyLocaleInfo,
) {

    /**
     * A null date returns the raw MISSING_DATE constant, not localized text.
     */
    fun formatDate(date: LocalDate?): String {
        if (date == null) return MISSING_DATE

        val locale = timeManagerConfig.locale
        val zoneId = timeManagerConfig.timeZone.toZoneId()

        val currentDate = timeManager.getToday()
            .toInstant()
            .atZone(zoneId)
            .toLocalDate()

        return when {
            currentDate.isSameDay(date) -> stringLoader.getString(ResourceIds2.INTENT_CRM_TRANSACTION_IS).toString()
            currentDate.isDayBefore(date) -> stringLoader.getString(ResourceIds2.INTENT_CRM_TRANSACTION_YEST).toString()
            else -> {
                // This compares calendar years only, so a December date viewed in the following
                // January shows its year.
                val isSameYear = currentDate.year == date.year

                val day = date.dayOfMonth
                val month = date.month.getDisplayName(TextStyle.FULL, locale)
                val dayOfWeek = date.dayOfWeek.getDisplayName(TextStyle.FULL, locale)

                // With an English locale, a date in the current year reads like "5 March,
                // Tuesday". Dates in other years show day, full month and year, with no weekday.
                if (isSameYear) {
                    "$day $month, $dayOfWeek"
                } else {
                    "$day $month ${date.year}"
                }
            }
        }
    }

    companion object {
        const val MISSING_DATE = "missing_date"
    }
}
