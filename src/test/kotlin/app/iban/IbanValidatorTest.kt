/*
 * Calls validateIban with a callback for a valid IBAN, which receives the check digits and the
 * BBAN, and a callback for a rejected one.
 */
package app.iban

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class IbanValidatorTest {

    @Test
    fun aSpanishIbanIsCheckedOnItsBbanAndGivesItsCheckDigits() {
        var given: Pair<String, String>? = null
        // "ES91…" splits into its two check digits "91" and the 20-digit BBAN after them.
        assertTrue(IbanValidator().validateIban("ES9121000418450200051332", { check, bban -> given = check to bban }, null))
        assertEquals("91" to "21000418450200051332", given)
    }

    @Test
    fun aWrongBankAccountControlDigitIsRejected() {
        var rejected = false
        // A bare 20-digit account is rejected. Only the failure callback runs, since no success
        // callback is given.
        assertFalse(IbanValidator().validateIban("21000418460200051332", null) { rejected = true })
        assertTrue(rejected)
    }
}
