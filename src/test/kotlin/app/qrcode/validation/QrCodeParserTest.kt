/*
 * Checks which nine-field QR payloads the parser accepts. Country PL in either case, a
 * 26-character account number and a non-blank name give Parsed with the fields unchanged; any
 * other payload gives Unrecognized.
 */
package app.qrcode.validation

import org.junit.Assert.assertEquals
import org.junit.Test

class QrCodeParserTest {

    private val account = "12345678901234567890123456"

    /**
     * Nine fields, with the country at index 1, the account at index 2 and the name at index 4;
     * all other fields are empty.
     */
    private fun fields(country: String = "PL", nrb: String = account, name: String = "Shop") =
        listOf("", country, nrb, "", name, "", "", "", "")

    @Test
    fun recognisedCodeKeepsItsFields() {
        val data = fields(country = "pl")
        // The parser from the provider accepts lowercase "pl".
        assertEquals(QrCodeResult.Parsed(data), QrCodeParserProvider.get().parse(data))
    }

    @Test
    fun otherCountryShortAccountOrBlankNameIsUnrecognized() {
        val parser = QrCodeParser()
        assertEquals(QrCodeResult.Unrecognized, parser.parse(fields(country = "DE")))
        assertEquals(QrCodeResult.Unrecognized, parser.parse(fields(nrb = account.drop(1))))
        assertEquals(QrCodeResult.Unrecognized, parser.parse(fields(name = " ")))
        // A list of eight fields instead of nine is rejected as well.
        assertEquals(QrCodeResult.Unrecognized, parser.parse(fields().dropLast(1)))
    }
}
