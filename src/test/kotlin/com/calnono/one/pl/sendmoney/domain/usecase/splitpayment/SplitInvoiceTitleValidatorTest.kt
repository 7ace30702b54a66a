/*
 * Checks the split-payment title validator, obtained through its factory's provider, on allowed
 * and refused characters.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.splitpayment

import com.calnono.one.pl.sendmoney.domain.model.splitpayment.SplitValidationResult
import org.junit.Assert.assertEquals
import org.junit.Test

class SplitInvoiceTitleValidatorTest {

    @Test
    fun `a title takes Polish letters and punctuation but no slash`() {
        val validator = SplitInvoiceTitleValidatorFactory.create().get()
        // Colon, comma, ampersand and dot pass here, yet the slash that the invoice number
        // validator accepts is refused in a title.
        assertEquals(SplitValidationResult.OK, validator.validate("FV 12-2024: Łódź, żółć & co."))
        assertEquals(SplitValidationResult.INVALID_CHARACTER, validator.validate("FV 12/2024"))
    }
}
