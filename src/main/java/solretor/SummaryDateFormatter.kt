/*
 * Formats a date as a label for summary screens. Today and yesterday come from localized resource
 * strings. Other dates in the current year show day, month name and weekday. Dates in any other
 * year show day, month and year.
 */
package solretor

import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.one.domain.common.manager.datetime.DatePattern
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.pl.ui.extension.isSameDay
import com.calnono.one.pl.ui.extension.isSameYear
import com.calnono.one.pl.ui.extension.isYesterday
import java.util.Date

class SummaryDateFormatter(
    private val stringLoader: LocalizedStrings,
    private val timeManager: TimeManager
) {
    private val datePattern = SummaryDatePattern()

    /**
     * Branches are tried in order, so a date that matches today never reaches the yesterday or
     * same-year checks.
     */
    fun formatDate(date: Date) =
        when {
            date.isSameDay() ->
                stringLoader.getString(ResourceIds2.todayLabel)
                    .toString()

            date.isYesterday() ->
                stringLoader.getString(ResourceIds2.yesterdayLabel)
                    .toString()

            date.isSameYear() ->
                timeManager.fromDateToString(date, datePattern)

            else ->
                timeManager.fromDateToString(
                    date,
                    TimeManager.TimeFormat.D_MMMM_YYYY
                )
        }

    private class SummaryDatePattern : DatePattern {
        /**
         * Unpadded day, full month name, then full weekday name, as in 5 March, Tuesday.
         */
        override val pattern: String = "d MMMM, EEEE"
    }
}
