/*
 * Turns a recurring BLIK frequency into localized plural text built from its count and unit.
 */
package app.format2

import app.resources5.LocalizedStrings
import app.resources5.ResourceIds
import com.calnono.one.pl.blik.domain.model.BlikRecurringTransactionFrequency
import com.calnono.one.pl.blik.domain.model.BlikRecurringTransactionFrequency.Unit.DAY
import com.calnono.one.pl.blik.domain.model.BlikRecurringTransactionFrequency.Unit.MONTH
import com.calnono.one.pl.blik.domain.model.BlikRecurringTransactionFrequency.Unit.WEEK
import com.calnono.one.pl.blik.domain.model.BlikRecurringTransactionFrequency.Unit.YEAR
import com.calnono.one.strings.StringReplacement

fun BlikRecurringTransactionFrequency.toFrequencyText(stringLoader: LocalizedStrings): String {
    // The unit picks the plural resource, and the value does two jobs: it picks the quantity form
    // and is inserted as the number. For example, unit WEEK with value 2 uses frequencyWeeks with
    // the loader's quantity type for 2 and replaces the number with 2.
    return stringLoader.formatQuantityString(
        when (unit) {
            DAY -> ResourceIds.frequencyDays
            WEEK -> ResourceIds.frequencyWeeks
            MONTH -> ResourceIds.frequencyMonths
            YEAR -> ResourceIds.frequencyYears
        },
        stringLoader.getQuantityStringType(value),
        StringReplacement.forValue().withNumber(value),
    ).toString()
}
