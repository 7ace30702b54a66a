package com.calnono.one.rallatix.ui.feature.filter

import android.os.Looper
import app.rallatix.repository.RallaTixRepository
import app.rallatix.repository.SavingFilterHolder
import app.savings.model.QuavaVioModel
import app.savings.model.QuavaVioTransactionFilterModel
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.rallatix.domain.usecase.GetQuavaVioTransactionFilterUseCase
import com.calnono.one.rallatix.domain.usecase.GetSelectedQuavaVioUseCase
import com.calnono.one.rallatix.domain.usecase.SetQuavaVioTransactionFilterUseCase
import com.calnono.one.rallatix.ui.feature.filter.QuavaVioFilterViewModel.FilterEvent
import currency.format.CurrencyFormatOptions
import filter.AmountFilter
import java.lang.reflect.Proxy
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QuavaVioFilterViewModelTest {

    private val dispatchers = UnconfinedIoDispatchers

    private var saved: QuavaVioTransactionFilterModel? = null

    private val holder = object : SavingFilterHolder {
        override fun saveFilter(filter: QuavaVioTransactionFilterModel) { saved = filter }
        override fun get() = QuavaVioTransactionFilterModel()
        override fun remove() = Unit
    }

    private fun <T> fake(type: Class<T>, member: String, value: Any): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
            if (method.name == member) value else throw AssertionError(method.name)
        })

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun range(from: Int, to: Int) =
        QuavaVioTransactionFilterModel(amountFilter = AmountFilter(BigDecimal(from), BigDecimal(to)))

    @Test
    fun `a maximum below the minimum is rejected and a valid range is saved`() {
        val product = QuavaVioModel(id = "1", identification = "PL01", balance = AmountModel())
        val viewModel = QuavaVioFilterViewModel(
            NoErrorExpected,
            LoadingViewModelManager(),
            GetQuavaVioTransactionFilterUseCase(holder, dispatchers),
            SetQuavaVioTransactionFilterUseCase(holder, dispatchers),
            GetSelectedQuavaVioUseCase(dispatchers, fake(RallaTixRepository::class.java, "getSelectedQuavaVio", product)),
            fake(CurrencyFormatOptions::class.java, "getCurrencyModel", CurrencyModel.EURO),
        )
        val events = mutableListOf<FilterEvent>()
        viewModel.events.onEach { events += it }.launchIn(CoroutineScope(Dispatchers.Main))
        idle()
        assertEquals(CurrencyModel.EURO, viewModel.filterState.value?.currencyModel)

        viewModel.validateAmountInput(range(100, 50))
        idle()
        assertEquals(listOf<FilterEvent>(FilterEvent.FilterAmountError), events)
        assertNull(saved)

        viewModel.validateAmountInput(range(50, 100))
        idle()
        assertEquals(range(50, 100), saved)
        assertEquals(FilterEvent.FilterSaved, events.last())
    }
}
