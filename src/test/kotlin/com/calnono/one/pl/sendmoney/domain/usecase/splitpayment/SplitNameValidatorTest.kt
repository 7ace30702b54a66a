/*
 * Checks that the payee name validator, built through its factory's provider, accepts a company
 * name and treats a string of spaces as empty.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.splitpayment

import com.calnono.one.pl.sendmoney.domain.model.splitpayment.SplitValidationResult
import org.junit.Assert.assertEquals
import org.junit.Test

class SplitNameValidatorTest {

    @Test
    fun `a payee name is required and whitespace alone does not count`() {
        val validator = SplitNameValidatorFactory.create().get()
        // Dots, spaces and Polish letters are all expected to pass.
        assertEquals(SplitValidationResult.OK, validator.validate("Firma Łódź sp. z o.o."))
        assertEquals(SplitValidationResult.EMPTY, validator.validate("   "))
    }
}
