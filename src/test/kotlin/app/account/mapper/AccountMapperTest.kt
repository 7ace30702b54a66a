/*
 * Checks that the account mapper turns bank account models into list items. The name is kept, the
 * number is shown as an asterisk followed by its last four characters, and only the passed
 * selected account is marked.
 */
package app.account.mapper

import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import selveria.SelveRiaBankAccountModel
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class AccountMapperTest {

    /**
     * Only the id and number vary; each account has 10.00 PLN available.
     */
    private fun account(id: String, number: String) = SelveRiaBankAccountModel(
        id = id,
        name = "Account $id",
        number = number,
        availableFunds = AmountModel(BigDecimal("10.00"), CurrencyModel.of("PLN", "zl")),
        isDefault = false,
        sequenceNumber = null,
        accountType = null,
        taxAccountNumber = null,
        systemId = 1,
    )

    @Test
    fun masksTheNumberToItsLastFourCharactersAndMarksTheSelectedAccount() {
        val first = account("1", "PL61 1090 1014 0000 0712 1981 2874")
        // A number shorter than four characters, "123", keeps all of them after the asterisk.
        val second = account("2", "123")

        val items = AccountMapper().mapAccounts(listOf(first, second), selectedAccount = second)

        assertEquals("Account 1", items[0].name)
        // Spaces do not count: the masked value takes the final group, 2874.
        assertEquals("*2874", items[0].number)
        assertFalse(items[0].isSelected)
        assertEquals("*123", items[1].number)
        assertTrue(items[1].isSelected)
        // The formatted funds are only checked to be non-empty.
        assertTrue(items[0].availableFunds.isNotEmpty())
    }
}
