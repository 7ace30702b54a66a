/*
 * Runs two filter view models over one shared in-memory filter repository, to check that a filter
 * saved by the first is loaded by the second. Each view model loads the stored filter when it is
 * created and pairs it with the flags' reference date as the minimum date. Saving emits
 * FilterSaved on the events flow. The main looper is idled after each creation and each save, so
 * loading and saving finish before state or events are read.
 */
package com.calnono.one.funds.ui.feature.filter

import android.os.Looper
import app.cache2.MapCacheStore
import app.velberia.VelbeRiaRepositoryImpl
import app.velberia.VelbeRiaStorage
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.feature.filter.DateFilter
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.funds.domain.usecase.filter.GetVelbeRiaUseCase
import com.calnono.one.funds.domain.usecase.filter.SetVelbeRiaUseCase
import fund.FundTransactionFilterModel
import injection.config.ProductFlags
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FundsTransactionFilterViewModelTest {

    @Test
    fun savedFilterIsAnnouncedAndLoadedBackWithTheConfiguredMinimumDate() {
        val dispatchers = UnconfinedIoDispatchers
        // Shared by both view models, and the only thing that carries the filter from one to the
        // other.
        val holder = VelbeRiaRepositoryImpl(VelbeRiaStorage(MapCacheStore()))
        // The same instance is expected back in FilterState, so its time fields do not need to be
        // fixed.
        val minDate = Calendar.getInstance().apply { set(2020, 0, 1) }
        val flags = object : ProductFlags {
            override val referenceDate = minDate
            override val isOnboardingDone = true
        }
        // A local builder, so both view models get the same holder, use cases and flags.
        fun viewModel() = FundsTransactionFilterViewModel(
            LoadingViewModelManager(), GetVelbeRiaUseCase(holder, dispatchers), SetVelbeRiaUseCase(holder, dispatchers), flags,
            NoErrorExpected
        )
        val first = viewModel()
        val events = mutableListOf<Any>()
        // Collected on an unconfined scope, so each event is recorded as soon as it is emitted.
        first.events.onEach { events += it }.launchIn(CoroutineScope(Dispatchers.Unconfined))
        shadowOf(Looper.getMainLooper()).idle()
        // Nothing is stored yet, so the state holds no filter and only the minimum date.
        assertEquals(FundsTransactionFilterViewModel.FilterState(null, minDate), first.filterState.value)

        val dated = FundTransactionFilterModel(DateFilter(from = Calendar.getInstance()))
        first.setVelbeRia(dated)
        shadowOf(Looper.getMainLooper()).idle()
        // One save yields exactly one FilterSaved event.
        assertEquals(listOf<Any>(FundsTransactionFilterViewModel.FilterEvent.FilterSaved), events)

        val second = viewModel()
        shadowOf(Looper.getMainLooper()).idle()
        // The second view model, created after the save, starts with the filter the first one
        // stored.
        assertEquals(FundsTransactionFilterViewModel.FilterState(dated, minDate), second.filterState.value)
    }
}
