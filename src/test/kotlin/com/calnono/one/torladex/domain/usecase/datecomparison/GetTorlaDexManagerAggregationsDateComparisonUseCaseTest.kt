/*
 * Checks the date-comparison use case built by its factory over a repository that always answers
 * with a fixed Result2. A repository failure comes back unchanged as the flow's single emission.
 * Aggregations that hold no movements map to an empty chart map. Each test builds a fresh use case
 * around its own answer, with a faked time manager and faked currency options, and collects with
 * single, so the use case must emit exactly one value.
 */
package com.calnono.one.torladex.domain.usecase.datecomparison

import app.core.result.Result2
import app.di.bindings.OffersRepository
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.torladex.domain.model.TorlaDexInfoTypeModel
import com.calnono.one.torladex.domain.model.TorlaDexViewTempTypeModel
import currency.format.CurrencyFormatOptions
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import products.sync.ProductsSyncResult
import sysafen.TorlaDexManagerAggregationsModel
import sysafen.TorlaDexManagerAggregationsRequestModel
import java.util.Calendar

class GetTorlaDexManagerAggregationsDateComparisonUseCaseTest {

    /**
     * Unconfined dispatchers run the flow on the runBlocking thread, so single returns without
     * handing work to another thread.
     */
    private val dispatchers = UnconfinedIoDispatchers

    /**
     * The stubbed repository ignores its request argument, so the calendars and empty lists here
     * do not affect either result.
     */
    private val request = TorlaDexManagerAggregationsRequestModel(
        TorlaDexViewTempTypeModel.MONTHLY, Calendar.getInstance(), Calendar.getInstance(), emptyList(), emptyList()
    )

    /**
     * Every OffersRepository member is delegated to OffersRepositoryImpl except
     * getManagerAggregations, which returns the given answer whatever request it is passed.
     */
    private fun useCase(answer: Result2<List<TorlaDexManagerAggregationsModel>, ProductsSyncResult>) =
        GetTorlaDexManagerAggregationsDateComparisonUseCaseFactory.newInstance(
            object : OffersRepository by OffersRepository.OffersRepositoryImpl() {
                override fun getManagerAggregations(request: TorlaDexManagerAggregationsRequestModel) = answer
            },
            fake<TimeManager>(), fake<CurrencyFormatOptions>(), dispatchers
        )

    @Test
    fun `a repository failure is passed on with the same error`() {
        val result = runBlocking { useCase(Result2.Failure(ProductsSyncResult.UpdatePendingError)).prepare(request).single() }

        assertEquals(Result2.Failure(ProductsSyncResult.UpdatePendingError), result)
    }

    @Test
    fun `aggregations without movements give no chart entries`() {
        // A single SPENT aggregation whose list is empty.
        val empty = listOf(TorlaDexManagerAggregationsModel(TorlaDexInfoTypeModel.SPENT, emptyList()))

        val result = runBlocking { useCase(Result2.Success(empty)).prepare(request).single() }

        assertEquals(Result2.Success(emptyMap<CharSequence, Any>()), result)
    }
}
