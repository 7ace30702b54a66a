/*
 * Checks AmountFormatterImpl: formatCardAmount prints a negative amount the same as its positive
 * value, formatSignedAmount keeps the two apart, and a null card amount formats as an empty
 * string.
 */
package app.payments

import com.calnono.one.domain.model.common.AmountModel
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AmountFormatterTest {

    private val formatter = AmountFormatter.AmountFormatterImpl()

    /**
     * Amounts are built from decimal strings, so the scale is exact, two places in -12.50.
     */
    private fun amount(value: String) = AmountModel(BigDecimal(value))

    @Test
    fun cardAmountsDropTheSignWhileSignedAmountsKeepIt() {
        val card = formatter.formatCardAmount(amount("-12.50"), false).toString()
        assertEquals(formatter.formatCardAmount(amount("12.50"), false).toString(), card)
        assertNotEquals(
            formatter.formatSignedAmount(amount("12.50"), false).toString(),
            formatter.formatSignedAmount(amount("-12.50"), false).toString()
        )
        assertEquals("", formatter.formatCardAmount(null, false).toString())
    }
}
