/*
 * Pins NameValidator's character rule: Polish letters, digits, spaces and the marks : ; - . pass,
 * a null name is valid, and @ is refused with FORBIDDEN_CHARACTERS.
 */
package com.calnono.one.pl.blik.ui.features.checks.create

import org.junit.Assert.assertEquals
import org.junit.Test

class NameValidatorTest {

    @Test
    fun `a BLIK check name takes Polish letters, digits and plain punctuation only`() {
        val validator = NameValidator()
        assertEquals(NameValidator.NameValidationResult.NameValidationValid, validator.validateName("Prezent dla Łucji: 50-lecie; ok."))
        assertEquals(NameValidator.NameValidationResult.NameValidationValid, validator.validateName(null))
        assertEquals(
            NameValidator.NameValidationResult.Failure(NameValidationFailureReason.FORBIDDEN_CHARACTERS),
            validator.validateName("a@b")
        )
    }
}
