/*
 * Checks two periodicity helpers: the label resource chosen for a periodicity, which has a
 * distinct label for null, and formatDayMonth, which under a Polish locale gives a two-digit day
 * and a capitalised month name.
 */
package app.mybusiness.aggregation

import com.calnono.one.mybusiness.domain.model.MyBusinessPeriodicityTypeModel
import com.calnono.one.pl.app.R
import java.util.GregorianCalendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

class PeriodicityFormatterTest {

    @Test
    fun missingPeriodicityHasItsOwnLabel() {
        assertEquals(R.string.periodicity_none, periodicityLabelRes(null))
        assertEquals(R.string.periodicity_triannual, periodicityLabelRes(MyBusinessPeriodicityTypeModel.TRIANNUAL))
    }

    @Test
    fun dayMonthCapitalisesTheMonthName() {
        val previous = Locale.getDefault()
        // The default locale is switched to pl-PL only for this check and restored in finally, so
        // a failed assertion does not leave it changed for other tests.
        Locale.setDefault(Locale.forLanguageTag("pl-PL"))
        try {
            // Month index 2 is March in GregorianCalendar, so the fifth of March yields "05 Marca"
            // with the month's first letter capitalised.
            assertEquals("05 Marca", GregorianCalendar(2024, 2, 5).time.formatDayMonth())
        } finally {
            Locale.setDefault(previous)
        }
    }
}
