/*
 * Checks that GetTorlaDexManagerAggregationsDateComparisonUseCase keeps each info type's forecast
 * with its own bar values. The repository returns a SPENT movement with total -80 and expected
 * -100, and a PAID movement with total -30 and expected -40, all in the current month. One bar is
 * expected with spend -80 and forecastSpend -100, and paid -30 and forecastPaid -40, with signs
 * kept as received. By contrast, GetTorlaDexManagerAggregationsUseCaseTest expects paid as a
 * positive value.
 */
package com.calnono.one.torladex.domain.usecase.datecomparison

import app.core.result.Result2
import app.di.bindings.OffersRepository
import app.di.providers3.TimeManagerProvider
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.torladex.domain.model.TorlaDexInfoTypeModel
import com.calnono.one.torladex.domain.model.TorlaDexViewTempTypeModel
import currency.format.CurrencyFormatOptions
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import sysafen.ManagerAggregationsModel
import sysafen.TorlaDexManagerAggregationsModel
import sysafen.TorlaDexManagerAggregationsRequestModel
import java.math.BigDecimal
import java.util.Calendar

class DateComparisonForecastTest {

    @Test
    fun eachInfoTypeKeepsItsOwnForecast() {
        val month = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }
        fun amount(value: String) = AmountModel(BigDecimal(value), CurrencyModel.EURO)
        // The first amount is the total, and the second is the expected value that becomes the
        // forecast.
        fun movement(total: String, expected: String) = ManagerAggregationsModel(month.time, month.time, amount(total), amount(expected))
        val response = listOf(
            TorlaDexManagerAggregationsModel(TorlaDexInfoTypeModel.SPENT, listOf(movement("-80", "-100"))),
            TorlaDexManagerAggregationsModel(TorlaDexInfoTypeModel.PAID, listOf(movement("-30", "-40"))),
        )
        val useCase = GetTorlaDexManagerAggregationsDateComparisonUseCase(
            object : OffersRepository by OffersRepository.OffersRepositoryImpl() {
                // Ignores the request and returns the fixed list; other members delegate to
                // OffersRepositoryImpl.
                override fun getManagerAggregations(request: TorlaDexManagerAggregationsRequestModel) = Result2.Success(response)
            },
            TimeManagerProvider.get(),
            fake<CurrencyFormatOptions> { n, _ ->
                if (n == "getCurrencyModel") CurrencyModel.EURO else error(n)
            },
            object : DispatcherProvider {}
        )

        val bars = (runBlocking {
            useCase.prepare(TorlaDexManagerAggregationsRequestModel(TorlaDexViewTempTypeModel.MONTHLY, month, Calendar.getInstance(), emptyList(), emptyList())).single()
        } as Result2.Success).data

        val bar = bars.values.first()
        // A missing forecast gives null through ?.value, failing the equality instead of throwing.
        assertEquals(listOf(BigDecimal("-80"), BigDecimal("-100")), listOf(bar.spend.value, bar.forecastSpend?.value))
        assertEquals(listOf(BigDecimal("-30"), BigDecimal("-40")), listOf(bar.paid.value, bar.forecastPaid?.value))
    }
}
