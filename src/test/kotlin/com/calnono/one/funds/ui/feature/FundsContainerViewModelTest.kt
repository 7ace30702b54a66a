/*
 * Wires the factory's providers to fakes that log each call as "<store>.<method>" into `calls`, so
 * the test can check both the emitted events and the order of the store calls. `clearFilters`
 * starts collecting eventFlow in a main-thread scope, then calls clearFilters. It then idles the
 * main looper so queued work and emissions finish before the events are read. The scope is
 * cancelled after each test.
 */
package com.calnono.one.funds.ui.feature

import app.access2.AccessTypeStore
import app.filter2.FilterHolder
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.cards.common.navigation.CardAccessType
import com.calnono.one.domain.common.accesstype.GetAccessTypeUseCase
import com.calnono.one.domain.feature.product.ProductContext
import com.calnono.one.domain.type.access.AccessType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.funds.domain.navigation.FundAccessType
import com.calnono.one.funds.domain.usecase.filter.SetVelbeRiaUseCase
import com.calnono.one.funds.ui.feature.FundsContainerViewModel.Event
import fund.FundTransactionFilterModel
import javax.inject.Provider
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The funds container, built by its factory over the stored access type and the funds filter:
 * clearing the filters stores an empty filter and then gives the stored funds entry (another product's entry gives
 * none).
 */
@RunWith(RobolectricTestRunner::class)
class FundsContainerViewModelTest {

    private val scope = MainScope()
    private val calls = mutableListOf<String>()
    /**
     * Read at each access store call, so reassigning it before clearFilters changes the access
     * type the view model gets.
     */
    private var stored: AccessType? = FundAccessType.TO_FILTER
    private val productContext = ProductContext.DefaultProductContext()
    /**
     * The filter fake logs its method name with its arguments, for example
     * filter.setFilter[<model>], and returns Unit. NoErrorExpected serves as the error delegate.
     */
    private val viewModel = FundsContainerViewModelFactory.create(
        Provider { GetAccessTypeUseCase(fake<AccessTypeStore> { name, _ -> calls += "access.$name"; stored }, UnconfinedIoDispatchers) },
        Provider { SetVelbeRiaUseCase(fake<FilterHolder> { name, args -> calls += "filter.$name${args.toList()}"; Unit }, UnconfinedIoDispatchers) },
        Provider { NoErrorExpected },
        Provider<ProductContext> { productContext },
    ).get()
    private val events = mutableListOf<Event>()

    @After
    fun tearDown() = scope.cancel()

    private fun clearFilters(): List<Event> {
        // The collector is launched before clearFilters is called, so it is already active when
        // the view model emits.
        viewModel.eventFlow.onEach { events += it }.launchIn(scope)
        viewModel.clearFilters()
        ShadowLooper.idleMainLooper()
        return events
    }

    @Test
    fun clearingTheFiltersStoresAnEmptyFilterThenGivesTheFundsEntry() {
        assertEquals(listOf(Event.OnAccessType(FundAccessType.TO_FILTER)), clearFilters())
        // The filter write is logged before the access read, so the empty filter is stored before
        // the entry is looked up.
        assertEquals(listOf("filter.setFilter[${FundTransactionFilterModel()}]", "access.get"), calls)
    }

    @Test
    fun anotherProductsEntryGivesNone() {
        stored = CardAccessType.TO_CARD_HOME

        // A card access type is not a funds entry, so the emitted event carries null.
        assertEquals(listOf(Event.OnAccessType(null)), clearFilters())
    }
}
