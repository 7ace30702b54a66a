/*
 * Checks two QR detail mappers: filling a blank transfer title from the spare fields, and
 * formatting an amount.
 */
package com.calnono.one.pl.qrcode.ui.feature.operative.details

import app.qr.transfer.QrTransferData
import currency.format.CurrencyFormatConfig
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

class QrDataMappersTest {

    @Test
    fun `a scanned code without a title fills the transfer title from its spare fields`() {
        // The title is a single space, so it counts as blank.
        val data = QrTransferData(
            nip = "5260250274", countryCode = "PL", accountNumber = "61109010140000071219812874",
            amount = BigDecimal("12.50"), recipientName = "Gazownia", title = " ",
            spare1 = "FV 7/", spare2 = "2024", currencyCode = "PLN"
        ).toTransferPredefinedData()

        // The spare fields are joined with nothing between them: "FV 7/" + "2024" gives "FV
        // 7/2024".
        assertEquals("FV 7/2024", data.title)
        assertEquals(listOf("61109010140000071219812874", "Gazownia", "5260250274"), listOf(data.recipientAccount, data.recipientName, data.taxIdentifier))
    }

    @Test
    fun `an amount is cut, not rounded, to two decimals with the configured separator`() {
        // 12.349 becomes 12 and 34 joined by the configured separator, so the third decimal is
        // dropped instead of rounding up to 35.
        assertEquals("12${CurrencyFormatConfig.decimalSeparator}34", BigDecimal("12.349").formatAmount())
    }
}
