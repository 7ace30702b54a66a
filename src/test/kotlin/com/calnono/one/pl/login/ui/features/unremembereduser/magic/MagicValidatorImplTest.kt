/*
 * Checks MagicValidatorImpl's four-to-twenty bounds: "kota" is VALID, five spaces are BLANK_MAGIC,
 * three characters are TO_SHORT_MAGIC and twenty-one are TOO_LONG_MAGIC.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.magic

import org.junit.Assert.assertEquals
import org.junit.Test

class MagicValidatorImplTest {

    @Test
    fun `a magic word of four to twenty characters passes and the bounds are told apart`() {
        val validator = MagicValidatorImpl()
        assertEquals(MagicValidationState.VALID, validator.validate("kota"))
        // Five spaces would pass the length bounds, so blankness is judged apart from length.
        assertEquals(MagicValidationState.BLANK_MAGIC, validator.validate("     "))
        assertEquals(MagicValidationState.TO_SHORT_MAGIC, validator.validate("kot"))
        assertEquals(MagicValidationState.TOO_LONG_MAGIC, validator.validate("k".repeat(21)))
    }
}
