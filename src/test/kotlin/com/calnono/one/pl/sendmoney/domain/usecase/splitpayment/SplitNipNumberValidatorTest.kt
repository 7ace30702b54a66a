/*
 * Checks that the NIP validator tells its failure kinds apart. The factory takes
 * AccountNumberValidatorProvider, and its provider's get() yields the one validator both tests
 * use.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.splitpayment

import app.validation2.AccountNumberValidatorProvider
import com.calnono.one.pl.sendmoney.domain.model.splitpayment.SplitValidationResult
import org.junit.Assert.assertEquals
import org.junit.Test

class SplitNipNumberValidatorTest {

    private val validator = SplitNipNumberValidatorFactory.create(AccountNumberValidatorProvider).get()

    @Test
    fun `a ten digit NIP with a good checksum passes`() {
        assertEquals(SplitValidationResult.OK, validator.validate("5260250274"))
    }

    @Test
    fun `blank, short, non-digit and bad checksum NIPs are told apart`() {
        assertEquals(SplitValidationResult.EMPTY, validator.validate(" "))
        assertEquals(SplitValidationResult.INVALID_LENGTH, validator.validate("12345"))
        // This string has ten characters like the valid NIP, so the letters, not the length, are
        // what is expected to fail it.
        assertEquals(SplitValidationResult.INVALID_CHARACTER, validator.validate("12345abcde"))
        // Differs from the passing number only in its last digit, so this failure rests on the
        // checksum alone.
        assertEquals(SplitValidationResult.INVALID_CHECKSUM, validator.validate("5260250275"))
    }
}
