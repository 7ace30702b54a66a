/*
 * Checks two DTO-to-model mappers. A mobile account number keeps only its digits, so "PL61 1090-2"
 * becomes "6110902". Null code and time fields become an empty string and 0L.
 */
package mappers2

import amount.AmountMapper
import app.domain.blik.BlikBtsCodeModel
import app.domain.blik.BtsMobileAccountModel
import com.calnono.one.pl.data.remote.blik.codev2.dto.BlikBtsCodeDto
import com.calnono.one.pl.data.remote.blik.codev2.dto.BtsMobileAccountDto
import com.calnono.one.pl.data.remote.common.dto.PolandCurrencyDTO
import com.calnono.one.pl.data.remote.pg.dto.NameDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandAmountDTO
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

class EvtaRelMappersTest {

    @Test
    fun mobileAccountKeepsDigitsAndResolvedName() {
        val funds = PolandAmountDTO(BigDecimal("10.00"), null, PolandCurrencyDTO("PLN"))
        // The name DTO has "Main" first, a null second part and a blank third part. The model
        // takes "Main".
        val dto = BtsMobileAccountDto("PL61 1090-2", NameDTO("Main", null, " "), funds, true)
        // The funds are mapped through AmountMapper, so the expected value is built with the same
        // call.
        assertEquals(BtsMobileAccountModel("Main", "6110902", AmountMapper.map(funds), true), dto.toBtsMobileAccount())
    }

    @Test
    fun missingCodeAndTimeBecomeEmptyAndZero() {
        assertEquals(BlikBtsCodeModel("", 0L), BlikBtsCodeDto(null, null).toBlikBtsCode())
    }
}
