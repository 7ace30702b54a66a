/*
 * Passes IBAN models to the rules' account-details lookup, with localized strings faked to empty
 * text. It expects a URL logo for a supported bank and null for an unsupported one.
 */
package pl.rentanor.navigation2

import app.resources5.LocalizedStrings
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.accounts.IbanModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import standingorder3.BankLogo

/** Accounts of the supported Polish bank codes get the bank's logo URL, even without the PL prefix; others none. */
class PolandStandingOrderRulesTest {

    private val strings = fake<LocalizedStrings> { _, _ -> "" }
    private val rules = PolandStandingOrderRules(strings)

    @Test
    fun aSupportedBankAccountGetsItsLogoUrl() {
        // The account is given without a country prefix. The cast fails the test if the result is
        // any other kind of logo. The expected file name ends in the digits that follow the check
        // digits.
        val logo = rules.getAccountDetails(IbanModel(noFormattedIban = "61109010140000071219812874")) as BankLogo.Url
        assertEquals("RWD/entidades/iconos/pl_1090.png", logo.logoUrl)
        assertEquals(com.calnono.one.pl.app.R.string.bank_logo_content_desc, logo.contentDescriptionResId)
    }

    @Test
    fun anotherBankHasNoLogo() {
        // This account has the PL prefix but a different bank part, so no logo is returned.
        assertNull(rules.getAccountDetails(IbanModel(noFormattedIban = "PL61102010140000071219812874")))
    }
}
