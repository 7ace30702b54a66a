/*
 * Checks the bounds of the gross amount on the split-payment form.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.splitpayment

import com.calnono.one.pl.sendmoney.domain.model.splitpayment.SplitValidationResult
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

class SplitGrossAmountValidatorTest {

    @Test
    fun `the gross amount lies between one grosz and one hundred thousand`() {
        val validator = SplitGrossAmountValidator()
        // The upper bound is inclusive: 100000 passes and one grosz more is too high. 0.009 lies
        // under one grosz and is too low, and a null amount is reported as empty rather than too
        // low.
        assertEquals(SplitValidationResult.OK, validator.validate(BigDecimal("100000")))
        assertEquals(SplitValidationResult.TOO_HIGH, validator.validate(BigDecimal("100000.01")))
        assertEquals(SplitValidationResult.TOO_LOW, validator.validate(BigDecimal("0.009")))
        assertEquals(SplitValidationResult.EMPTY, validator.validate(null))
    }
}
