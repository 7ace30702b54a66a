/*
 * Checks SummaryDateFormatter with an English-locale TimeManagerImpl and a strings fake that
 * returns "Yesterday" only for the yesterdayLabel id. A date 24 hours before now gets that label,
 * and a date in an earlier year gets day, month name and year.
 */
package solretor

import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.manager.datetime.TimeManagerImpl
import currency.format.CurrencyLocaleInfo
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

class SummaryDateFormatterTest {

    @Test
    fun yesterdayLabelElseFullDateForEarlierYears() {
        val strings = fake<LocalizedStrings> { _, args ->
            if (args[0] == ResourceIds2.yesterdayLabel) "Yesterday" else "other"
        }
        val formatter = SummaryDateFormatter(strings, TimeManagerImpl(object : CurrencyLocaleInfo {
            override val locale: Locale get() = Locale.ENGLISH
        }))
        // 86,400,000 ms is 24 hours before the current clock.
        assertEquals("Yesterday", formatter.formatDate(Date(System.currentTimeMillis() - 86_400_000L)))
        // GregorianCalendar months are zero-based, so 2 is March.
        assertEquals("5 March 2020", formatter.formatDate(GregorianCalendar(2020, 2, 5).time))
    }
}
