/*
 * Checks the account-number formatters: 26 digits split as two then six groups of four, the same
 * number with two letters in front as seven groups of four, and formatIbanNumber drops the
 * letters.
 */
package com.calnono.one.pl.ui.extension

import org.junit.Assert.assertEquals
import org.junit.Test

class AccountNumberFormatterKtTest {

    @Test
    fun `account numbers are shown in groups, a country prefix dropped for the domestic form`() {
        assertEquals("61 1090 1014 0000 0712 1981 2874", "61109010140000071219812874".formatNumberGroups())
        assertEquals("61 1090 1014 0000 0712 1981 2874", "PL61109010140000071219812874".formatIbanNumber())
        assertEquals("PL61 1090 1014 0000 0712 1981 2874", "PL61109010140000071219812874".formatNumberGroups())
        assertEquals("12345", "12345".formatNumberGroups())
    }
}
