/*
 * Checks which characters the split-payment invoice number validator accepts.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.splitpayment

import com.calnono.one.pl.sendmoney.domain.model.splitpayment.SplitValidationResult
import org.junit.Assert.assertEquals
import org.junit.Test

class SplitInvoiceNumberValidatorTest {

    @Test
    fun `an invoice number takes letters, digits and separators but no other signs`() {
        val validator = SplitInvoiceNumberValidator()
        // Space, slash, dot, hyphen and Polish letters all pass together in one string, while a
        // single hash sign is enough to fail.
        assertEquals(SplitValidationResult.OK, validator.validate("FV 12/03.2024-Łódź"))
        assertEquals(SplitValidationResult.INVALID_CHARACTER, validator.validate("FV#12"))
    }
}
