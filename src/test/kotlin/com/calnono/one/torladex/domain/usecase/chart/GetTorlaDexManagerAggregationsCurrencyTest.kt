/*
 * Drives GetTorlaDexManagerAggregationsUseCase with a repository that delegates to
 * OffersRepositoryImpl but answers getManagerAggregations with a fixed list. It also uses a
 * currency fake that answers only getCurrencyModel and a monthly request starting this month, then
 * reads the first bar of the result. Spend is expected as 0 rather than 30, and income as 0 rather
 * than 10.
 */
package com.calnono.one.torladex.domain.usecase.chart

import app.core.result.Result2
import app.di.bindings.OffersRepository
import app.di.providers3.TimeManagerProvider
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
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

/**
 * A zloty customer's month whose spending total is an inflow (a refund) and whose income total is
 * an outflow shows both bars at zero, still in zloty.
 */
class GetTorlaDexManagerAggregationsCurrencyTest {

    @Test
    fun barsCutToZeroKeepTheCustomersCurrency() {
        val month = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }
        // Both dates are the month start; the total is in ZLOTY and the second amount is a bare
        // AmountModel().
        fun movement(amount: String) =
            ManagerAggregationsModel(month.time, month.time, AmountModel(BigDecimal(amount), CurrencyModel.ZLOTY), AmountModel())
        val response = listOf(
            TorlaDexManagerAggregationsModel(TorlaDexInfoTypeModel.SPENT, listOf(movement("30"))),
            TorlaDexManagerAggregationsModel(TorlaDexInfoTypeModel.INCOME, listOf(movement("-10"))),
        )
        val useCase = GetTorlaDexManagerAggregationsUseCase(
            object : OffersRepository by OffersRepository.OffersRepositoryImpl() {
                // Only this member is overridden; it ignores the request, and every other member
                // goes to OffersRepositoryImpl through delegation.
                override fun getManagerAggregations(request: TorlaDexManagerAggregationsRequestModel) = Result2.Success(response)
            },
            TimeManagerProvider.get(),
            fake<CurrencyFormatOptions> { n, _ -> if (n == "getCurrencyModel") CurrencyModel.ZLOTY else error(n) },
            UnconfinedIoDispatchers
        )

        // The cast throws ClassCastException if the result is not a Success.
        val bar = (runBlocking {
            useCase.prepare(TorlaDexManagerAggregationsRequestModel(TorlaDexViewTempTypeModel.MONTHLY, month, Calendar.getInstance(), emptyList(), emptyList())).single()
        } as Result2.Success).data.values.first()

        // The zero keeps the ZLOTY currency of the fake and the movements.
        assertEquals(AmountModel(BigDecimal.ZERO, CurrencyModel.ZLOTY), bar.spend)
        assertEquals(AmountModel(BigDecimal.ZERO, CurrencyModel.ZLOTY), bar.income)
    }
}
