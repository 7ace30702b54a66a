/*
 * Checks that BlikLimitsMapper copies the cash, shop and cheque limits from the response into
 * BigDecimals.
 */
package blik.limits2

import com.calnono.one.pl.data.remote.blik.limitsv2.dto.BlikLimitsResponseDto
import com.calnono.one.pl.data.remote.blik.limitsv2.dto.CashDto
import com.calnono.one.pl.data.remote.blik.limitsv2.dto.ChequeDto
import com.calnono.one.pl.data.remote.blik.limitsv2.dto.DailyDto
import com.calnono.one.pl.data.remote.blik.limitsv2.dto.ShopDto
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

class BlikLimitsMapperTest {

    @Test
    fun dailyCashAndShopLimitsAndTheChequeMaximumAreRead() {
        val limits = BlikLimitsMapper().toLimits(
            BlikLimitsResponseDto(
                CashDto(DailyDto(currentlySet = 500.0, max = 2000.0, remaining = 120.5)),
                ShopDto(DailyDto(currentlySet = 1000.0, max = 5000.0, remaining = 1000.0)),
                ChequeDto(max = 300.0)
            )
        )

        // assertEquals uses BigDecimal.equals, which compares scale too, so 500.0 must arrive with
        // one decimal place; BigDecimal("500") would fail.
        assertEquals(BigDecimal("500.0"), limits.cash.currentlySet)
        assertEquals(BigDecimal("120.5"), limits.cash.remaining)
        assertEquals(BigDecimal("5000.0"), limits.shop.max)
        // The cheque limit is a single maximum, read straight from ChequeDto.max.
        assertEquals(BigDecimal("300.0"), limits.chequeMax)
    }
}
