/*
 * Checks the format extensions on a null AmountModel: formatAmount gives null, and formatAmountOr
 * returns its default text, which is empty unless one is given.
 */
package amountformat

import com.calnono.one.domain.model.common.AmountModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AmountFormatKtTest {

    private val missing: AmountModel? = null

    @Test
    fun aMissingAmountFormatsToNull() {
        assertNull(missing.formatAmount())
    }

    @Test
    fun aMissingAmountFallsBackToTheDefaultText() {
        assertEquals("", missing.formatAmountOr())
        assertEquals("--", missing.formatAmountOr(defaultText = "--"))
    }
}
