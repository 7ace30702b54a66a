/*
 * Checks two checksum validators with a valid number, the same number with its last digit changed,
 * and malformed input: the identifier needs eleven digits and the account number ten.
 */
package validation

import app.validation2.AccountNumberValidator
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChecksumValidatorsTest {

    @Test
    fun elevenDigitIdentifierIsCheckedOnItsLastDigit() {
        val validator = ElevenDigitChecksumValidator()
        assertTrue(validator.isValid("44051401359"))
        // Changing only the last digit fails the check, so that digit carries the checksum.
        assertFalse(validator.isValid("44051401358"))
        assertFalse(validator.isValid("4405140135"))
        // Eleven characters are not enough when one is a letter.
        assertFalse(validator.isValid("4405140135a"))
    }

    @Test
    fun tenDigitAccountNumberIsCheckedModuloEleven() {
        val validator = AccountNumberValidator()
        assertTrue(validator.isValid("5260250274"))
        assertFalse(validator.isValid("5260250273"))
        assertFalse(validator.isValid("526025027"))
    }
}
