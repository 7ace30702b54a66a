package app.format

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Whether an account number belongs to one of the group's own banks, from the validator its provider gives: only the
 * digits are read, the two check digits are skipped and the next four must be one of the known bank codes.
 */
class AccountNumberValidatorTest {
    private val validator = ComponentProvider.create()

    @Test
    fun theBankCodeAfterTheCheckDigitsDecides() {
        assertTrue(validator.isKnownBankAccount("ES12 1500 0000 1234"))
        assertTrue(validator.isKnownBankAccount("ES12 1090 0000 1234"))
        assertTrue(validator.isKnownBankAccount("12 1910 0000"))
        assertFalse(validator.isKnownBankAccount("ES12 2100 0000 1234"))
    }

    @Test
    fun lettersAndSeparatorsAreSkippedAndShortNumbersAreUnknown() {
        // the country letters are not counted: the code is read after the first two digits
        assertTrue(validator.isKnownBankAccount("ES-12-15-00"))
        assertFalse(validator.isKnownBankAccount("ES12 150"))
        assertFalse(validator.isKnownBankAccount(""))
    }
}
