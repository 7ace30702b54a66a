/*
 * Checks the two mappers into SplitPaymentBankAccountModel. The transaction account keeps only the
 * digits of its number, resolves its name and fills missing counters with 0. The account detail
 * prefers the user-defined name, carries no sequence or tax account number, and keeps its own type
 * text.
 */
package app.mapping2

import amount.AmountMapper
import app.sendmoney.models.SplitPaymentBankAccountModel
import com.calnono.one.pl.data.remote.accounts.dto.PolandAccountDetailDTO
import com.calnono.one.pl.data.remote.common.dto.PolandCurrencyDTO
import com.calnono.one.pl.data.remote.pg.dto.AccountType
import com.calnono.one.pl.data.remote.pg.dto.NameDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandAmountDTO
import com.calnono.one.pl.data.remote.pg.dto.RoleType
import com.calnono.one.pl.data.remote.transaction.accounts.dto.PolandForTransactionAccountDTO
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

class SplitPaymentAccountMappersTest {

    private val funds = PolandAmountDTO(BigDecimal("125.40"), null, PolandCurrencyDTO("PLN"))

    @Test
    fun transactionAccountKeepsDigitsAndResolvedNameAndZeroesMissingDetails() {
        // The number "PL 12 3456" comes out as 123456, without the letters and spaces, and with a
        // blank third name part the name resolves to Main.
        val account = PolandForTransactionAccountDTO(
            "PL 12 3456", "a1", "PLN", NameDTO("Main", null, " "), RoleType.OWNER, AccountType.PERSONAL,
            funds, funds, null, "2024-01-01", 7, true, null, null, taxAccountNumber = "99"
        ).toPolandTransactionAccount()

        assertEquals(
            SplitPaymentBankAccountModel("a1", "Main", "123456", AmountMapper.map(funds), true, 0, 0, 7, null, "99", "PLN"),
            account
        )
    }

    @Test
    fun accountPrefersUserDefinedNameAndHasNoSequenceOrTaxNumber() {
        fun detail(name: NameDTO?) = PolandAccountDetailDTO(
            "11-22", "b2", "tax", "EUR", name, AccountType.PERSONAL, funds, funds, "2024-01-01", 3,
            emptyList(), false, RoleType.OWNER, null
        ).toPolandAccount()

        // The number "11-22" becomes 1122, and the non-blank third name part, Mine, wins over the
        // bank name.
        assertEquals(
            SplitPaymentBankAccountModel("b2", "Mine", "1122", AmountMapper.map(funds), false, 0, null, 3, "tax", null, "EUR"),
            detail(NameDTO("Bank name", null, "Mine"))
        )
        // With no name at all, the mapped name is the empty string.
        assertEquals("", detail(null).name)
    }
}
