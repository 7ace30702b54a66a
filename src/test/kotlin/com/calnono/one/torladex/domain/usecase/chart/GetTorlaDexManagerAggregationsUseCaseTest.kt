/*
 * Checks monthly bars from GetTorlaDexManagerAggregationsUseCase for a request from last month to
 * now, with a repository returning one PAID movement of -120 and one INCOME movement of 500, both
 * dated on last month's first day. The result is expected to hold one key per month in order. Last
 * month has paid 120 and income 500; this month has no movements and both values at zero.
 */
package com.calnono.one.torladex.domain.usecase.chart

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
import java.text.SimpleDateFormat
import java.util.Calendar

class GetTorlaDexManagerAggregationsUseCaseTest {

    @Test
    fun monthlyBarsShowSpendingPositiveAndMonthsWithoutMovementsAtZero() {
        // First day of the previous month, time of day kept.
        val lastMonth = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); add(Calendar.MONTH, -1) }
        val thisMonth = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }
        val day = lastMonth.time
        fun movement(amount: String) = ManagerAggregationsModel(day, day, AmountModel(BigDecimal(amount), CurrencyModel.EURO), AmountModel())
        val response = listOf(
            TorlaDexManagerAggregationsModel(TorlaDexInfoTypeModel.PAID, listOf(movement("-120"))),
            TorlaDexManagerAggregationsModel(TorlaDexInfoTypeModel.INCOME, listOf(movement("500"))),
        )
        val useCase = GetTorlaDexManagerAggregationsUseCase(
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
            useCase.prepare(TorlaDexManagerAggregationsRequestModel(TorlaDexViewTempTypeModel.MONTHLY, lastMonth, Calendar.getInstance(), emptyList(), emptyList())).single()
        } as Result2.Success).data

        // Keys are compared by toString, so each must print as year-month-day of its month's first
        // day.
        val key = SimpleDateFormat("yyyy-MM-dd")
        assertEquals(listOf(key.format(lastMonth.time), key.format(thisMonth.time)), bars.keys.map { it.toString() })
        val spent = bars.getValue(key.format(lastMonth.time))
        // The PAID -120 is expected as positive 120; income stays 500.
        assertEquals(listOf(BigDecimal("120"), BigDecimal("500")), listOf(spent.paid.value, spent.income.value))
        // This month has no movements yet still gets a bar, at zero.
        assertEquals(listOf(BigDecimal.ZERO, BigDecimal.ZERO), bars.getValue(key.format(thisMonth.time)).let { listOf(it.paid.value, it.income.value) })
    }
}
