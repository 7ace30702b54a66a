/*
 * DepositMapper turns each PolandDepositDTO into one shared deposit. The first AccountIdDTO's
 * number becomes the contract number, the leading account string becomes the description, and the
 * name's third part becomes the alias. The amount's currency, EUR here, is set on both the balance
 * and the countervalue balance. The countervalue takes the second amount, 430.00.
 */
package pg.mapping

import app.poland.dto.PolandDepositDTO
import com.calnono.one.pl.data.remote.common.dto.PolandCurrencyDTO
import com.calnono.one.pl.data.remote.pg.dto.AccountIdDTO
import com.calnono.one.pl.data.remote.pg.dto.DepositType
import com.calnono.one.pl.data.remote.pg.dto.NameDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandAmountDTO
import com.calnono.one.pl.data.remote.pg.dto.RoleType
import com.calnono.one.sanlibrary.v3.common.dto.type.CurrencyType
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

class DepositMapperTest {

    @Test
    fun mapsDepositWithItsCurrencyOnBothBalances() {
        val deposit = PolandDepositDTO(
            "PL61 1090", AccountIdDTO("D-7", 1), AccountIdDTO("P-7", 1), "EUR", NameDTO(null, null, "Savings"),
            RoleType.OWNER, DepositType.values().first(),
            PolandAmountDTO(BigDecimal("100.00"), BigDecimal("430.00"), PolandCurrencyDTO("EUR")), "2024-01-01"
        )

        // single() throws unless the mapper returns exactly one deposit for one input.
        val dto = DepositMapper.mapDeposits(listOf(deposit)).single()

        assertEquals(CurrencyType.EUR, dto.balance.currency.currencyType)
        assertEquals(BigDecimal("430.00"), dto.countervalueCurrentBalance.value)
        assertEquals(CurrencyType.EUR, dto.countervalueCurrentBalance.currency.currencyType)
        assertEquals("D-7", dto.contract.contractNumber)
        assertEquals("PL61 1090", dto.contractDescription)
        assertEquals("Savings", dto.alias)
    }
}
