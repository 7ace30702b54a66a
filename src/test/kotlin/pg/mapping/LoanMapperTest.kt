/*
 * LoanMapper flips the sign of the first amount, so a limit of 5000.00 comes out as a current
 * balance of -5000.00. A null second amount stays null in the countervalue instead of being
 * negated or zeroed. The first AccountIdDTO gives the contract number, and the leading account
 * string gives the description.
 */
package pg.mapping

import com.calnono.one.pl.data.remote.common.dto.PolandCurrencyDTO
import com.calnono.one.pl.data.remote.pg.dto.AccountIdDTO
import com.calnono.one.pl.data.remote.pg.dto.LoanType
import com.calnono.one.pl.data.remote.pg.dto.NameDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandAmountDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandLoanDTO
import com.calnono.one.pl.data.remote.pg.dto.RoleType
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class LoanMapperTest {

    @Test
    fun loanLimitIsShownAsANegativeBalance() {
        val loan = PolandLoanDTO(
            "PL10 2030", AccountIdDTO("L-3", 1), AccountIdDTO("P-3", 1), "PLN", NameDTO(null, null, "Car"),
            RoleType.OWNER, LoanType.values().first(),
            PolandAmountDTO(BigDecimal("5000.00"), null, PolandCurrencyDTO("PLN")), "2024-01-01"
        )

        val dto = LoanMapper.mapLoans(listOf(loan)).single()

        assertEquals(BigDecimal("-5000.00"), dto.currentBalance.value)
        assertNull(dto.countervalueCurrentBalanceAmount.value)
        assertEquals("L-3", dto.contract.contractNumber)
        assertEquals("PL10 2030", dto.contractDescription)
    }
}
