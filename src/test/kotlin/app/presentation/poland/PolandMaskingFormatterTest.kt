/*
 * Checks the formatter the Poland factory builds: subtitles and product names by product subtype,
 * and whether amounts are shown.
 */
package app.presentation.poland

import app.format.IbanFormatter
import app.payments.AmountFormatter
import com.calnono.one.domain.model.common.AmountModel
import gp.model.GpQuavaVioModel
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class PolandMaskingFormatterTest {

    private val formatter: AmountFormatter = PolandFormatterFactory.newInstance(IbanFormatter())

    private fun product(subType: String?) = GpQuavaVioModel(
        "1", "Savings", "PL61109010140000071219812874", AmountModel(BigDecimal.TEN), null, null, subType,
    )

    @Test
    fun savingsRowsShowTheLastFourDigitsAndGoalsShowNoSubtitleOrName() {
        // A SAVINGS or missing subtype shows an asterisk plus the last four characters of the
        // number, so ...2874 gives *2874.
        assertEquals("*2874", formatter.getSubtitle(product("SAVINGS")))
        assertEquals("*2874", formatter.getSubtitle(product(null)))
        // Goal subtypes, personal or company, get empty strings.
        assertEquals("", formatter.getSubtitle(product("GOAL")))
        assertEquals("", formatter.getProductName(product("COMPANY_GOAL")))
        // shouldShowAmount takes no product and reports false.
        assertFalse(formatter.shouldShowAmount())
    }
}
