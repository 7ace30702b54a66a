/*
 * Turns account models into annotated text and checks only the plain string that results. It shows
 * how alias, holder name and the masked account tail are laid out when some of them are missing.
 */
package poland.melmeren.ui

import app.transfer.data.PolandMelmeRenAccountModel
import com.calnono.one.domain.model.accounts.IbanModel
import org.junit.Assert.assertEquals
import org.junit.Test

class AccountTextFormatterTest {

    /**
     * Only the last four characters of the bank part, 1014, appear in the output, after an
     * asterisk.
     */
    private val iban = IbanModel(countryCode = "PL", checkDigits = "61", codBban = "10901014")

    @Test
    fun `a scheduled transfer account without holder name or balance gives no empty lines`() {
        val account = PolandMelmeRenAccountModel(
            accountAlias = "Main",
            holderName = null,
            iban = iban,
            balance = null,
            isSantander = true
        )

        // The alias and the masked tail share one line, separated by a space. The null holder name
        // and balance add no lines.
        assertEquals("Main *1014", AccountTextFormatter.toAnnotatedText(account).text)
    }

    @Test
    fun `the holder name takes its own line above the account`() {
        // Positional arguments: no alias, a holder name, the same IBAN, no balance, and false for
        // the last flag.
        val account = PolandMelmeRenAccountModel(null, "Ann Nowak", iban, null, false)

        // The holder name comes first, then a line break, then the masked tail. With no alias,
        // nothing else is added.
        assertEquals("Ann Nowak\n*1014", AccountTextFormatter.toAnnotatedText(account).text)
    }
}
