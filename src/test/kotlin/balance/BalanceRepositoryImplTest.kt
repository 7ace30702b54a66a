/*
 * Feeds GetExpensesAndIncomesUseCase a BalanceRepositoryImpl over a monthly-balance source that
 * returns whatever the answer field holds, and checks how three months of entries turn into income
 * and expense series.
 */
package balance

import app.core.result.Result2
import app.expenses.data.MonthlyBalanceRepository
import app.network.result.PolandError
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.expenses.domain.usecase.expenses.GetExpensesAndIncomesUseCase
import com.calnono.one.pl.data.remote.expenses.dto.PolandBalanceEntryDTO
import com.calnono.one.pl.data.remote.expenses.dto.PolandMonthlyBalanceDTO
import java.math.BigDecimal
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import okhttp3.Headers.Companion.headersOf
import org.junit.Assert.assertEquals
import org.junit.Test

/** The expenses use case reads the monthly balance through BalanceRepositoryImpl. */
class BalanceRepositoryImplTest {
    private var answer: Result2<PolandMonthlyBalanceDTO, PolandError> =
        Result2.Failure(PolandError(null, 503, headersOf()))
    private val useCase = GetExpensesAndIncomesUseCase(
        BalanceRepositoryImpl(object : MonthlyBalanceRepository { override fun fetch() = answer }),
        UnconfinedIoDispatchers
    )

    @Test
    fun monthlyBalanceBecomesIncomeAndNegativeExpenses() {
        answer = Result2.Success(PolandMonthlyBalanceDTO((1..3).map { PolandBalanceEntryDTO("2024-0$it", 10.0 * it, 5.0 * it, 1) }))

        // The cast to Success throws if the use case reports a failure, failing the test before
        // any assertion.
        val balance = (runBlocking { useCase.prepare(Unit).single() } as Result2.Success).data

        assertEquals(listOf("10.0", "20.0", "30.0"), balance.income.months.map { it.value.toString() })
        // Expenses come out negated: 5.0, 10.0 and 15.0 become -5.0, -10.0 and -15.0.
        assertEquals(listOf("-5.0", "-10.0", "-15.0"), balance.expenses.months.map { it.value.toString() })
        // The maximum is -15.0, the largest expense by size, even though -5.0 is the greater
        // number.
        assertEquals(BigDecimal("-15.0"), balance.expenses.max.value)
    }
}
