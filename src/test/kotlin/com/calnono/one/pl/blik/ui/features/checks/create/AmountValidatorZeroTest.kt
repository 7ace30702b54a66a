/*
 * Checks that validateAmount refuses 0.00, given 100 as its second argument, with AMOUNT_ZERO;
 * because 0.00 has scale 2, the zero test must compare by value.
 */
package com.calnono.one.pl.blik.ui.features.checks.create

import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

class AmountValidatorZeroTest {
    @Test
    fun zeroTypedWithDecimalsIsRejectedAsZero() {
        assertEquals(
            AmountValidator.AmountValidationState.Failure(AmountValidationFailureReason.AMOUNT_ZERO),
            AmountValidatorProvider.get().validateAmount(BigDecimal("0.00"), BigDecimal("100"))
        )
    }
}
