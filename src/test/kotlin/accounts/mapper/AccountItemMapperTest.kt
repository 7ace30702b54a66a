/*
 * Maps two bank accounts to list items, with the second passed as the selected one, and checks
 * each item's masked number, selection flag, id and funds text.
 */
package accounts.mapper

import app.sme.model.PelbeDexBankAccountModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class AccountItemMapperTest {

    /**
     * Every account gets 10.50 in złoty, so the funds text can be checked by its ending.
     */
    private fun account(id: String, number: String) =
        PelbeDexBankAccountModel(id, "Account $id", number, AmountModel(BigDecimal("10.50"), CurrencyModel.ZLOTY), false, null, null, null, null)

    @Test
    fun itemsShowTheLastFourDigitsAndMarkOnlyTheSelectedAccount() {
        val first = account("1", "PL61109010140000071219812874")
        val second = account("2", "PL27114020040000300201355387")

        val items = AccountItemMapper().toItems(listOf(first, second), second)

        // Only the last four characters of the number are kept, behind an asterisk, so a number
        // ending 2874 becomes *2874.
        assertEquals(listOf("*2874", "*5387"), items.map { it.number })
        // Selection is matched against the account passed as the second argument, which here is
        // the second account.
        assertEquals(listOf(false, true), items.map { it.isSelected })
        assertEquals(listOf("1", "2"), items.map { it.id })
        // CurrencyFormat.TEXT: the amount with the currency code
        assertEquals(true, items[0].availableFunds.endsWith("50 PLN"))
    }
}
