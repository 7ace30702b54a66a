/*
 * Builds a monthly balance DTO with one entry per outlay, numbered "01", "02" and so on. The test
 * checks that the mapped summary's expenses report a non-zero total only when some outlay is
 * non-zero.
 */
package app.balance

import app.expenses.mapping.toBalanceSummary
import com.calnono.one.pl.data.remote.expenses.dto.PolandBalanceEntryDTO
import com.calnono.one.pl.data.remote.expenses.dto.PolandMonthlyBalanceDTO
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class BalanceStatisticsTest {

    /**
     * The second and fourth entry values stay fixed at 0.0 and 1, so only the outlays vary.
     */
    private fun summary(vararg outlays: Double) = PolandMonthlyBalanceDTO(
        outlays.mapIndexed { i, outlay -> PolandBalanceEntryDTO("0${i + 1}", 0.0, outlay, 1) }
    ).toBalanceSummary()

    @Test
    fun monthsWithoutExpensesHaveNoNonZeroTotal() {
        assertFalse(summary(0.0, 0.0, 0.0).expenses.hasNonZeroTotal())
        assertTrue(summary(0.0, 12.5, 0.0).expenses.hasNonZeroTotal())
    }
}
