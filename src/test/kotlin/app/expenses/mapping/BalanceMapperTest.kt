/*
 * Checks how toBalanceSummary splits each month's entry into an expense series and an income
 * series, and how each series picks its largest value.
 */
package app.expenses.mapping

import com.calnono.one.pl.data.remote.expenses.dto.PolandBalanceEntryDTO
import com.calnono.one.pl.data.remote.expenses.dto.PolandMonthlyBalanceDTO
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

class BalanceMapperTest {

    @Test
    fun outlaysShownNegativeIncomeKeepsSignMaxByAbsoluteValue() {
        // The second number turns into a non-positive expense: 50 → -50, -20 → -20, 5 → -5. The
        // first is income and keeps its sign. The maximum is picked by absolute value, so it is
        // -50 for expenses and -40 for income, since 40 > 30.
        val balance = PolandMonthlyBalanceDTO(listOf(
            PolandBalanceEntryDTO("01", 10.0, 50.0, 1),
            PolandBalanceEntryDTO("02", -40.0, -20.0, 1),
            PolandBalanceEntryDTO("03", 30.0, 5.0, 1)
        )).toBalanceSummary()

        assertEquals(listOf("-50.0", "-20.0", "-5.0"), balance.expenses.months.map { it.value.toString() })
        assertEquals(BigDecimal("-50.0"), balance.expenses.max.value)
        assertEquals(listOf("10.0", "-40.0", "30.0"), balance.income.months.map { it.value.toString() })
        assertEquals(BigDecimal("-40.0"), balance.income.max.value)
    }
}
