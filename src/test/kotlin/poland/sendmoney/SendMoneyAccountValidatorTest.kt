/*
 * Builds the account validator through its factory with currency options faked to return the zloty
 * model. It checks which accounts pass for combinations of account type and currency code, plus
 * null.
 */
package poland.sendmoney

import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.pl.sendmoney.domain.model.PolandAccountModelType
import currency.format.CurrencyFormatOptions
import org.junit.Assert.assertEquals
import org.junit.Test
import sendmoney.model.SendMoneyAccountModel

class SendMoneyAccountValidatorTest {
    /**
     * Only getCurrencyModel gets an answer. Every other call on the options returns null.
     */
    private val options = fake<CurrencyFormatOptions> { n, _ -> if (n == "getCurrencyModel") CurrencyModel.ZLOTY else null }

    private fun account(type: PolandAccountModelType, currency: String) = SendMoneyAccountModel(
        id = "1", iban = IbanModel(), availableBalance = AmountModel(), alias = "Main", showableId = "1",
        shareableId = "1", accountModelType = type, currencyCode = currency
    )

    @Test
    fun onlyAccountsInTheConfiguredCurrencyOfTheThreeTransferTypesPass() {
        // The factory takes a lambda that returns the options, and get() yields the validator.
        val validator = SendMoneyAccountValidatorFactory.create { options }.get()

        // Row by row, three types in PLN pass. SAVINGS fails once its currency is EUR, DEPOSIT
        // fails even in PLN, and a null account fails.
        assertEquals(
            listOf(true, true, true, false, false, false),
            listOf(
                account(PolandAccountModelType.AVISTA, "PLN"),
                account(PolandAccountModelType.PERSONAL, "PLN"),
                account(PolandAccountModelType.SAVINGS, "PLN"),
                account(PolandAccountModelType.SAVINGS, "EUR"),
                account(PolandAccountModelType.DEPOSIT, "PLN"),
                null
            ).map { validator.validate(it) }
        )
    }
}
