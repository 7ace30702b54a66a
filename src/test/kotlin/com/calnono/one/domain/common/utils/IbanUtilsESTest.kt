package com.calnono.one.domain.common.utils

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The Spanish account's two control digits, where a raw 10 stands as 1 and 11 as 0. */
class IbanUtilsESTest {
    @Test
    fun controlDigitsTenAndElevenStandAsOneAndZero() {
        assertTrue(IbanUtilsES.isBankAccount("21000003150200051332"))
        assertFalse(IbanUtilsES.isBankAccount("21000003050200051332"))
        assertTrue(IbanUtilsES.isBankAccount("21000001050200051332"))
    }

    @Test
    fun otherLengthsAndNonDigitsAreNotAccounts() {
        assertFalse(IbanUtilsES.isBankAccount("2100000105020005133"))
        assertFalse(IbanUtilsES.isBankAccount("2100000105020005133A"))
    }
}
