/*
 * Checks the toTransferPredefinedData extension on QrCodeDataModel, using one sample from qr() in
 * which only the title changes.
 */
package qrcode

import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

class QrCodeTransferMapperTest {

    /**
     * spare1 keeps a trailing space, and the expected fallback title equals spare1 followed
     * directly by spare2.
     */
    private fun qr(title: String) = QrCodeDataModel(
        nip = "5260250274",
        countryCode = "PL",
        accountNumber = "PL61109010140000071219812874",
        amount = BigDecimal("12.50"),
        recipientName = "Jan Kowalski",
        title = title,
        spare1 = "Invoice ",
        spare2 = "42",
        currencyCode = "PLN",
    )

    @Test
    fun `fields go to the predefined transfer and nip becomes the tax identifier`() {
        val data = qr("Rent").toTransferPredefinedData()

        assertEquals("PL61109010140000071219812874", data.recipientAccount)
        assertEquals("PL", data.countryCode)
        assertEquals("PLN", data.currencyCode)
        assertEquals("Jan Kowalski", data.recipientName)
        assertEquals(BigDecimal("12.50"), data.amount)
        assertEquals("Rent", data.title)
        assertEquals("5260250274", data.taxIdentifier)
    }

    @Test
    fun `a blank title falls back to the joined spare fields`() {
        // A title of only spaces counts as blank, so the spare fields replace it.
        assertEquals("Invoice 42", qr("  ").toTransferPredefinedData().title)
    }
}
