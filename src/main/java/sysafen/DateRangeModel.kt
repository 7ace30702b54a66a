/*
 * Holds a from/to date pair whose equality ignores the time of day: two ranges are equal when both
 * start dates and both end dates fall on the same calendar day in the default time zone.
 */
package sysafen

import java.util.Calendar
import java.util.Date

class DateRangeModel(val fromDate: Date, val toDate: Date) {

    override fun equals(other: Any?): Boolean {
        if (other != null && other is DateRangeModel) {
            val firstCal = Calendar.getInstance()
            firstCal.time = this.fromDate

            val firstCal2 = Calendar.getInstance()
            firstCal2.time = this.toDate

            val secondCal = Calendar.getInstance()
            secondCal.time = other.fromDate

            val secondCal2 = Calendar.getInstance()
            secondCal2.time = other.toDate

            // Example: 10:00 and 23:59 on the same day compare equal, but the same day-of-year in
            // different years does not, because YEAR is checked too.
            return (firstCal.get(Calendar.YEAR) == secondCal.get(Calendar.YEAR)
                    && firstCal.get(Calendar.DAY_OF_YEAR) == secondCal.get(Calendar.DAY_OF_YEAR)
                    && firstCal2.get(Calendar.YEAR) == secondCal2.get(Calendar.YEAR)
                    && firstCal2.get(Calendar.DAY_OF_YEAR) == secondCal2.get(Calendar.DAY_OF_YEAR))
        }

        return false
    }

    override fun hashCode(): Int = fromDate.hashCode() * 31 + toDate.hashCode()

    override fun toString(): String = "DateRangeModel(fromDate=$fromDate, toDate=$toDate)"
}
