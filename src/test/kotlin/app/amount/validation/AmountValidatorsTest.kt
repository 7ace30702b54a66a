/*
 * Checks ZeroAmountValidator and PositiveAmountValidator, each built with two texts, an amount and
 * a flag. validate is always called with "", so the result depends only on the amount and the
 * flag. A failure carries the second text.
 */
package app.amount.validation

import com.calnono.one.domain.model.common.AmountModel
import data.result.Result2
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import validation.ValidationError

class AmountValidatorsTest {

    /**
     * Success wraps ValidationError.Valid, not the first constructor text.
     */
    private val valid = Result2.Success(ValidationError.Valid)

    private fun amount(value: String) = AmountModel(BigDecimal(value))

    @Test
    fun aZeroSplitFailsOnlyWhileErrorsAreShown() {
        // "0.00" has a scale of two yet still fails. The zero check therefore compares by value,
        // not by BigDecimal equals.
        assertEquals(Result2.Failure("Enter an amount"), ZeroAmountValidator("ok", "Enter an amount", amount("0.00"), true).validate(""))
        assertEquals(valid, ZeroAmountValidator("ok", "Enter an amount", amount("0.00"), false).validate(""))
        assertEquals(valid, ZeroAmountValidator("ok", "Enter an amount", amount("3"), true).validate(""))
    }

    @Test
    fun aPositiveSplitFailsWhileZeroAndNegativeStayValid() {
        // Only a strictly positive amount fails: 5 fails, while 0 and -3 pass.
        assertEquals(Result2.Failure("Too much"), PositiveAmountValidator("ok", "Too much", amount("5"), true).validate(""))
        assertEquals(valid, PositiveAmountValidator("ok", "Too much", amount("0"), true).validate(""))
        assertEquals(valid, PositiveAmountValidator("ok", "Too much", amount("-3"), true).validate(""))
    }
}
