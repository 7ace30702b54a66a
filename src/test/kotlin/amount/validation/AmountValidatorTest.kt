/*
 * Checks the validator against a 12.5 limit: empty text and "12,5" pass, while "12,51", read with
 * its comma as a decimal point, fails.
 */
package amount.validation

import data.result.Result2
import org.junit.Assert.assertEquals
import org.junit.Test

class AmountValidatorTest {
    @Test
    fun onlyAnAmountAboveTheLimitFailsAndCommasAreDecimalPoints() {
        val validator = AmountValidator("ok", "too much", 12.5)

        assertEquals(
            listOf(false, false, true),
            listOf("", "12,5", "12,51").map { validator.validate(it) is Result2.Failure }
        )
    }
}
