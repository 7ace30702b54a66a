/*
 * Runs SelraZoPlanFilterViewModel over real use cases and a SelraZoPlanFilterRepository backed by
 * an in-memory MapCacheStore, so storedFilter reads back exactly what the view model wrote. Two
 * background collectors record filterEventsFlow and updateInstalmentsFlow. Main, the test scope
 * and IO all run unconfined, so each view model call has finished before the next assertion, and a
 * single test can check save, remove and the instalment update in order.
 */
package com.calnono.one.loans.ui.feature.amortizationplan

import app.amortization.AmortizationPlanTransactionFilterModel
import app.cache2.MapCacheStore
import app.selrazo.SelraZoPlanFilterRepository
import app.selrazo.SelraZoPlanFilterStorage
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.loans.domain.usecase.amortizationplan.filter.GetAmortizationPlanTransactionFilterUseCase
import com.calnono.one.loans.domain.usecase.amortizationplan.filter.RemoveAmortizationPlanTransactionFilterUseCase
import com.calnono.one.loans.domain.usecase.amortizationplan.filter.SetAmortizationPlanTransactionFilterUseCase
import filter.AmountFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import java.math.BigDecimal

/**
 * The amortization plan's filter: a saved filter lands in the loan filter storage the plan reads and the plan is told
 * it was saved; removing it clears the storage without an event; asking for new instalments tells the plan.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class SelraZoPlanFilterViewModelTest {

    /**
     * Shared by the view model's set and remove use cases and by storedFilter's get use case, so
     * all of them read and write the same storage.
     */
    private val repository = SelraZoPlanFilterRepository(SelraZoPlanFilterStorage(MapCacheStore()))
    private val viewModel = SelraZoPlanFilterViewModel(
        RemoveAmortizationPlanTransactionFilterUseCase(repository, UnconfinedIoDispatchers),
        SetAmortizationPlanTransactionFilterUseCase(repository, UnconfinedIoDispatchers),
        NoErrorExpected
    )

    private suspend fun storedFilter() = GetAmortizationPlanTransactionFilterUseCase(repository, UnconfinedIoDispatchers).prepare(Unit).single()

    @Before
    fun setMain() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun resetMain() = Dispatchers.resetMain()

    @Test
    fun aSavedFilterIsStoredAndAnnouncedARemovedOneIsClearedSilently() = runTest(UnconfinedTestDispatcher()) {
        val filterEvents = mutableListOf<SelraZoPlanFilterViewModel.FilterEvent>()
        val instalmentEvents = mutableListOf<SelraZoPlanFilterViewModel.InstalmentsAction>()
        // Collectors in backgroundScope are cancelled when runTest finishes, so these toList
        // calls, which never complete on their own, do not keep the test waiting.
        backgroundScope.launch { viewModel.filterEventsFlow.toList(filterEvents) }
        backgroundScope.launch { viewModel.updateInstalmentsFlow.toList(instalmentEvents) }
        // An amount range of 10 to 500; after the round trip through storage it is compared by
        // equality with what is read back.
        val filter = AmortizationPlanTransactionFilterModel(amountFilter = AmountFilter(BigDecimal("10"), BigDecimal("500")))

        viewModel.saveFilter(filter)
        assertEquals(filter, storedFilter())
        assertEquals(listOf(SelraZoPlanFilterViewModel.FilterEvent.FilterSavedSuccess), filterEvents)

        viewModel.removeFilter()
        assertNull(storedFilter())
        // Still exactly one event, the earlier FilterSavedSuccess.
        assertEquals(1, filterEvents.size)

        viewModel.updateAmortizationPlanInstalments()
        assertEquals(listOf(SelraZoPlanFilterViewModel.InstalmentsAction.UpdateInstalments), instalmentEvents)
    }
}
