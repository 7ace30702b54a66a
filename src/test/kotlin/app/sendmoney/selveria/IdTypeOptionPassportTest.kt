/*
 * Checks passport number validation: a number with a dash passes and gives null, while one with a
 * space gives the passport error resource id.
 */
package app.sendmoney.selveria

import app.resources5.ResourceIds2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class IdTypeOptionPassportTest {

    @Test
    fun passportNumberTakesDashesButNotSpaces() {
        assertNull(IdTypeOption.Passport.validate("AB-1234567"))
        assertEquals(
            ResourceIds2.tax_transfer_other_info_page_identification_number_passport_error,
            IdTypeOption.Passport.validate("AB 1234567")
        )
    }
}
