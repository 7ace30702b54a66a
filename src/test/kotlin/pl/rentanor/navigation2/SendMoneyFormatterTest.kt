/*
 * Builds the formatter with a real IBAN formatter and empty localized strings. It checks which
 * payee country models count as supported and how an account number is rendered.
 */
package pl.rentanor.navigation2

import app.format.IbanFormatter
import app.poland.payee2.PolandPayeeOperativeCountryInfoModel
import app.resources5.LocalizedStrings
import com.calnono.flame.testing.fake
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Only internal Polish payees count as supported; account numbers are shown grouped, masked alike. */
class SendMoneyFormatterTest {

    private val strings = fake<LocalizedStrings> { _, _ -> "" }
    private val formatter = SendMoneyFormatter(IbanFormatter(), strings)

    @Test
    fun onlyInternalPayeesAreSupported() {
        assertTrue(formatter.isCountrySupported(PolandPayeeOperativeCountryInfoModel(isInternal = true)))
        // A default country model is not internal, so it is rejected, and so is a null model.
        assertFalse(formatter.isCountrySupported(PolandPayeeOperativeCountryInfoModel()))
        assertFalse(formatter.isCountrySupported(null))
    }

    @Test
    fun aMaskedAccountNumberIsShownGrouped() {
        // The lower-case country prefix comes out upper-case, and the 28 characters are split into
        // seven groups of four.
        assertEquals("PL61 1090 1014 0000 0712 1981 2874", formatter.maskIban("pl61109010140000071219812874"))
    }
}
