/*
 * Checks that MagicInputValidator over DefaultMagicValidator fails a whitespace-only password with
 * its configured message and passes a non-blank one as Valid.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.magic

import data.result.Result2
import org.junit.Assert.assertEquals
import org.junit.Test
import validation.ValidationError

class MagicInputValidatorTest {

    @Test
    fun `a blank password shows the field's error and any other passes`() {
        val validator = MagicInputValidator(DefaultMagicValidator(), errorMessage = "Enter your password")
        // Whitespace alone counts as blank.
        assertEquals(Result2.Failure("Enter your password"), validator.validate("   "))
        assertEquals(Result2.Success(ValidationError.Valid), validator.validate("s3cret"))
    }
}
