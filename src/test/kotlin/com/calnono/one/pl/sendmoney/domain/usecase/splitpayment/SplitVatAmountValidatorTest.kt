/*
 * Checks the VAT amount validator, which takes the VAT amount first and the gross amount second.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.splitpayment

import com.calnono.one.pl.sendmoney.domain.model.splitpayment.SplitValidationResult
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

class SplitVatAmountValidatorTest {

    private val validator = SplitPaymentProvider.get()

    @Test
    fun `the VAT amount may reach but not pass the gross amount`() {
        // 23.00 against 23 passes, so equal values with different scales count as equal. One grosz
        // above the gross is too high, and zero is too low.
        assertEquals(SplitValidationResult.OK, validator.validate(BigDecimal("23.00"), BigDecimal("23")))
        assertEquals(SplitValidationResult.TOO_HIGH, validator.validate(BigDecimal("23.01"), BigDecimal("23")))
        assertEquals(SplitValidationResult.TOO_LOW, validator.validate(BigDecimal.ZERO, BigDecimal("23")))
    }
}
