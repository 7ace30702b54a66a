/*
 * Checks which label DateLabelFormatter gives a date. Today and yesterday get localized string
 * ids, a date in another year is spelled out with day, month and year, a date in the current year
 * with day, month and weekday, and null gets MISSING_DATE.
 */
package app.globalhistory.presentation

import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.manager.datetime.TimeManagerImpl
import currency.format.CurrencyLocaleInfo
import java.time.LocalDate
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

class DateLabelFormatterTest {
    // Hands back the resource id, so the test sees which label was chosen.
    private val strings = fake<LocalizedStrings> { _, args -> "id-${args[0]}" }

    private val config = object : CurrencyLocaleInfo {
        override val locale: Locale get() = Locale.ENGLISH
    }
    private val formatter = DateLabelFormatter(strings, TimeManagerImpl(config), config)

    @Test
    fun todayAndYesterdayAreLabelsOtherDaysSpelledOut() {
        // Today is taken in the config's zone, so it is the same day the formatter compares
        // against.
        val today = LocalDate.now(config.timeZone.toZoneId())
        assertEquals("id-${ResourceIds2.INTENT_CRM_TRANSACTION_IS}", formatter.formatDate(today))
        assertEquals("id-${ResourceIds2.INTENT_CRM_TRANSACTION_YEST}", formatter.formatDate(today.minusDays(1)))
        assertEquals("5 March 2022", formatter.formatDate(LocalDate.of(2022, 3, 5)))
        // Takes 1 January unless it is today or yesterday. On 1 or 2 January it takes 31 December
        // instead, which is still in the current year and is neither day.
        val sameYear = LocalDate.of(today.year, 1, 1).takeIf { it.isBefore(today.minusDays(1)) }
            ?: LocalDate.of(today.year, 12, 31)
        assertEquals(
            "${sameYear.dayOfMonth} ${if (sameYear.monthValue == 1) "January" else "December"}, ${sameYear.dayOfWeek.name.lowercase().replaceFirstChar { it.uppercase() }}",
            formatter.formatDate(sameYear)
        )
        assertEquals(DateLabelFormatter.MISSING_DATE, formatter.formatDate(null))
    }
}
