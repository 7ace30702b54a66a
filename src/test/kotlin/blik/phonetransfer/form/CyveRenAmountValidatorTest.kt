/*
 * Checks the order of CyveRenAmountValidator's checks on the default form state.
 */
package blik.phonetransfer.form

import com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.form.state.AmountValidationError
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

class CyveRenAmountValidatorTest {

    private fun check(amount: String?) = with(CyveRenAmountValidator()) {
        CyveRenV2FormViewState.defaultState.validate(amount?.let(::BigDecimal))
    }

    @Test
    fun theAmountIsCheckedForPresenceBoundsAndThenFunds() {
        assertEquals(AmountValidationError.EMPTY, check(null))
        // 0.01 is below the minimum, while 0.02 clears it and only fails on funds, so the lower
        // bound sits above 0.01 and at most at 0.02; 10000.01 exceeds the maximum.
        assertEquals(AmountValidationError.TOO_LOW, check("0.01"))
        assertEquals(AmountValidationError.TOO_HIGH, check("10000.01"))
        // Without a bank account the funds count as zero.
        assertEquals(AmountValidationError.FUNDS_TOO_LOW, check("0.02"))
    }
}
