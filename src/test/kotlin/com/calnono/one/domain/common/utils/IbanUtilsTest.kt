package com.calnono.one.domain.common.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The IBAN check digits the transfer forms compute and the mod-97 check they rest on. */
class IbanUtilsTest {
    @Test
    fun checkDigitsArePaddedToTwoAndUncomputableInputGivesXX() {
        assertEquals("82", IbanUtils.calculateCheckDigitAlgorithm("WEST12345698765432", "GB"))
        assertEquals("05", IbanUtils.calculateCheckDigitAlgorithm("109010140000071219812815", "PL"))
        assertEquals("XX", IbanUtils.calculateCheckDigitAlgorithm("west12345698765432", "GB"))
    }

    @Test
    fun ibanNeedsItsCountrysLengthAndRemainderOne() {
        assertTrue(IbanUtils.isValidIBAN("GB82 WEST 1234 5698 7654 32"))
        assertTrue(IbanUtils.isValidIBAN("PL05109010140000071219812815"))
        assertFalse(IbanUtils.isValidIBAN("GB83WEST12345698765432"))
        assertFalse(IbanUtils.isValidIBAN("GB82WEST1234569876543"))
        assertFalse(IbanUtils.isValidIBAN("gb82WEST12345698765432"))
        assertFalse(IbanUtils.isValidIBAN(" "))
    }
}
