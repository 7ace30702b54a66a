/*
 * Checks PolandTransactionAccountMapper.toAccount, which builds a BlikBankAccountModel from a
 * transaction account DTO. The account number is reduced to its digits, and the funds amount goes
 * through AmountMapper.map. The two numbers of the optional details DTO become accountType and
 * sequenceNumber, and both are null when details are absent.
 */
package app.blik.mapper

import amount.AmountMapper
import blik2.BlikBankAccountModel
import com.calnono.one.pl.data.remote.common.dto.PolandCurrencyDTO
import com.calnono.one.pl.data.remote.pg.dto.AccountType
import com.calnono.one.pl.data.remote.pg.dto.NameDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandAmountDTO
import com.calnono.one.pl.data.remote.pg.dto.RoleType
import com.calnono.one.pl.data.remote.transaction.accounts.dto.PolandForTransactionAccountDTO
import com.calnono.one.pl.data.remote.transaction.accounts.dto.PolandForTransactionAccountDetailsDTO
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

class PolandTransactionAccountMapperTest {

    private val funds = PolandAmountDTO(BigDecimal("50.00"), null, PolandCurrencyDTO("PLN"))

    /**
     * Only the details argument varies. The number keeps its country letters and spaces so the
     * digit filtering shows in the result.
     */
    private fun account(details: PolandForTransactionAccountDetailsDTO?) = PolandForTransactionAccountDTO(
        "PL61 1090 2", "a1", "PLN", NameDTO("Main", null, " "), RoleType.OWNER, AccountType.PERSONAL,
        funds, funds, null, "2024-01-01", 7, true, details, null
    )

    @Test
    fun mapsBlikAccountWithDigitsOnlyNumberAndDetails() {
        // The number "PL61 1090 2" is expected as "6110902", with letters and spaces removed and
        // the digits kept in order. The details 4 and 2 become the model's last two values.
        assertEquals(
            BlikBankAccountModel("a1", "Main", "6110902", AmountMapper.map(funds), true, 4, 2),
            PolandTransactionAccountMapper().toAccount(account(PolandForTransactionAccountDetailsDTO(4, 2)))
        )
    }

    @Test
    fun missingDetailsLeaveTypeAndSequenceNull() {
        val mapped = PolandTransactionAccountMapper().toAccount(account(null))
        // Pairing the two fields lets one assertion require both to be null.
        assertEquals(null to null, mapped.accountType to mapped.sequenceNumber)
    }
}
