/*
 * Checks that DefaultSfaValidator judges code length by SFALoginConfig: six digits are VALID for
 * SMS but SFA_TOO_SHORT for HARDWARE_TOKEN, and whitespace is SFA_BLANK.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.sfa

import org.junit.Assert.assertEquals
import org.junit.Test

class DefaultSfaValidatorTest {

    @Test
    fun `the code must be as long as the chosen second factor asks`() {
        val validator = DefaultSfaValidator()
        assertEquals(SfaValidationState.VALID, validator.validate("123456", SFALoginConfig.SMS))
        assertEquals(SfaValidationState.SFA_TOO_SHORT, validator.validate("123456", SFALoginConfig.HARDWARE_TOKEN))
        assertEquals(SfaValidationState.SFA_BLANK, validator.validate("  ", SFALoginConfig.SMS))
    }
}
