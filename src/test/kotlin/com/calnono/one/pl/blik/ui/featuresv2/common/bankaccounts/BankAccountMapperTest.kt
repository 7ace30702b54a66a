/*
 * Maps a domain bank account into a list item with toBankAccountItems.
 */
package com.calnono.one.pl.blik.ui.featuresv2.common.bankaccounts

import blik.domain.BlikBankAccountModel
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

class BankAccountMapperTest {

    @Test
    fun `an account shows its last four digits and its grouped iban`() {
        val account = BlikBankAccountModel(
            "acc-1", "Main", "PL61109010140000071219812874", null, null, true, BigDecimal("12.50"), "PLN"
        )

        // The short number is an asterisk plus the last four IBAN characters, and the IBAN is
        // split into groups of four. The null fields and the flag do not appear in the item, while
        // balance and currency pass through.
        assertEquals(
            listOf(BlikBankAccountItem("acc-1", "Main", "*2874", "PL61 1090 1014 0000 0712 1981 2874", BigDecimal("12.50"), "PLN")),
            listOf(account).toBankAccountItems()
        )
    }
}
