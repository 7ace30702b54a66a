/*
 * Checks two savings use cases against hand-written SavingsProviders. The status use case passes
 * its Input's start date and cache flags to getSavingsStatus and returns the provider's result as
 * it is. The chart-data use case over the default SavingsProviderImpl emits a NotEnabled failure.
 */
package com.calnono.one.torladex.domain.usecase.savings

import app.core.result.Result2
import app.di.bindings.SavingsProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import java.util.Calendar
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import products.sync.EnablementResult
import torladex.model.TorlaDexSavingsStatusModel

class GetTorlaDexSavingsStatusUseCaseTest {

    /**
     * An object with no overrides keeps the interface's default dispatchers.
     */
    private val dispatchers = object : DispatcherProvider {}

    @Test
    fun statusPassesThePeriodAndCacheFlagToTheProvider() = runBlocking {
        val from = Calendar.getInstance()
        // Records the start date and both flags the provider receives, so they can be compared
        // with the Input afterwards.
        var asked: List<Any>? = null
        val status = TorlaDexSavingsStatusModel(globalFinancialBuffer = 3)
        val provider = object : SavingsProvider {
            override fun getSavingsStatus(dateFrom: Calendar, dateTo: Calendar, reloadCache: Boolean, fromCacheOnly: Boolean) =
                Result2.Success(status).also { asked = listOf(dateFrom, reloadCache, fromCacheOnly) }
        }

        val result = GetTorlaDexSavingsStatusUseCase(provider, dispatchers)
            .prepare(GetTorlaDexSavingsStatusUseCase.Input(from, fromCacheOnly = true)).single()

        assertEquals(Result2.Success(status), result)
        // The Input sets only fromCacheOnly, and reloadCache is expected to reach the provider as
        // false.
        assertEquals(listOf(from, false, true), asked)
    }

    @Test
    fun theDefaultProviderReportsTheFeatureDisabled() = runBlocking {
        val result = GetTorlaDexSavingsChartDataUseCase(SavingsProvider.SavingsProviderImpl(), dispatchers).prepare(Unit).single()
        assertEquals(Result2.Failure(EnablementResult.NotEnabled), result)
    }
}
