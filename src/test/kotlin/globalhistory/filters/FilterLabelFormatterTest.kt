/*
 * Checks the filter labels. Amount ranges are compared with text from formatAmountText itself, so
 * the expectations follow whatever that formatter outputs. Date labels are checked with
 * dependencies whose every call returns null.
 */
package globalhistory.filters

import app.common.view.formatAmountText
import app.resources5.LocalizedStrings
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.presentation.extension.TypeFormat
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FilterLabelFormatterTest {

    /**
     * Formats one value the way the label is expected to, so no locale-specific amount text is
     * hardcoded.
     */
    private fun text(value: String, type: TypeFormat) = AmountModel(BigDecimal(value)).formatAmountText(type).toString()

    @Test
    fun aRangeDropsDecimalsOnlyWhenBothBoundsAreWhole() {
        // Both 10.00 and 20 are whole numbers, so both sides use WITHOUT_DECIMAL even though 10.00
        // has a scale of 2.
        assertEquals("${text("10.00", TypeFormat.WITHOUT_DECIMAL)} - ${text("20", TypeFormat.WITHOUT_DECIMAL)}",
            FilterLabelFormatter.amountRangeLabel(BigDecimal("10.00"), BigDecimal("20")))
        // Because 20.5 is not whole, both bounds keep DEFAULT formatting, including the whole 10.
        assertEquals("${text("10", TypeFormat.DEFAULT)} - ${text("20.5", TypeFormat.DEFAULT)}",
            FilterLabelFormatter.amountRangeLabel(BigDecimal("10"), BigDecimal("20.5")))
        // A missing bound gives an empty label.
        assertEquals("", FilterLabelFormatter.amountRangeLabel(null, BigDecimal("20")))
    }

    @Test
    fun aDateWithoutMonthIsDayAndYear() {
        val calendar = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 7) }
        // Builds a proxy of the given interface whose every method returns null.
        val unused = { c: Class<*> -> Proxy.newProxyInstance(c.classLoader, arrayOf(c)) { _, _, _ -> null } }

        // The day and year are joined by one space, with no leading zero on the day.
        assertEquals("7 2024", FilterLabelFormatter.dateLabel(calendar, unused(TimeManager::class.java) as TimeManager,
            unused(LocalizedStrings::class.java) as LocalizedStrings, includeMonth = false, includeYear = true))
    }
}
