/*
 * Checks NikValidatorImpl's six-to-twenty bounds: "jan123" is VALID, spaces are BLANK_NIK, five
 * characters are TOO_SHORT_NIK and twenty-one are TOO_LONG_NIK.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.unregisteredlogin

import org.junit.Assert.assertEquals
import org.junit.Test

class NikValidatorImplTest {

    @Test
    fun `a login of six to twenty characters passes and the bounds are told apart`() {
        val validator = NikValidatorImpl()
        assertEquals(NikValidationState.VALID, validator.validate("jan123"))
        assertEquals(NikValidationState.BLANK_NIK, validator.validate("   "))
        assertEquals(NikValidationState.TOO_SHORT_NIK, validator.validate("jan12"))
        assertEquals(NikValidationState.TOO_LONG_NIK, validator.validate("a".repeat(21)))
    }
}
