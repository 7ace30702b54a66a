/*
 * Feeds GetTorlaDexCategoryDetailInfoUseCase one subcategory group with two periods in the current
 * month, an outflow of -45.20 and an inflow of 10, and reads the amounts of the monthly chart.
 * SPENT is expected to keep only the outflow as a positive 45.20, and INCOME only the 10.
 */
package com.calnono.one.torladex.domain.usecase.chart

import app.di.providers3.TimeManagerProvider
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.torladex.domain.model.TorlaDexInfoTypeModel
import com.calnono.one.torladex.domain.model.TorlaDexViewTempTypeModel
import currency.format.CurrencyFormatOptions
import java.math.BigDecimal
import java.util.Calendar
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import sysafen.CategoryDetailModel
import sysafen.SubcategoryGroupModel
import sysafen.SubcategoryModel
import sysafen.TorlaDexCategoryDetailInfoRequestModel
import sysafen.TorlaDexCategoryDetailPeriodModel

class GetTorlaDexCategoryDetailInfoUseCaseTest {

    /**
     * Every call on the currency fake answers EURO.
     */
    private val config = fake<CurrencyFormatOptions> { _, _ ->
        CurrencyModel.EURO
    }
    private val useCase = GetTorlaDexCategoryDetailInfoUseCase(TimeManagerProvider.get(), config, object : DispatcherProvider {})

    private fun amount(value: String) = AmountModel(BigDecimal(value), CurrencyModel.EURO)

    private fun chart(type: TorlaDexInfoTypeModel) = runBlocking {
        // Day of month set to 1; the current time of day is kept.
        val monthStart = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }
        // Both periods run from month start to now.
        val periods = listOf("-45.20", "10").map { TorlaDexCategoryDetailPeriodModel(amount(it), monthStart.time, Calendar.getInstance().time, null) }
        val group = SubcategoryGroupModel(SubcategoryModel("c", "c", null), amount("0"), periods)
        val request = TorlaDexCategoryDetailInfoRequestModel(type, TorlaDexViewTempTypeModel.MONTHLY, CategoryDetailModel(listOf(group)), monthStart)
        // Only the amount values are kept; a single value means one monthly bucket.
        useCase.prepare(request).single().values.map { it.amount.value }
    }

    @Test
    fun monthlyBucketCountsOutflowsForSpentAndInflowsForIncome() {
        // -45.20 becomes 45.20, and the +10 does not count.
        assertEquals(listOf(BigDecimal("45.20")), chart(TorlaDexInfoTypeModel.SPENT))
        assertEquals(listOf(BigDecimal("10")), chart(TorlaDexInfoTypeModel.INCOME))
    }
}
