/*
 * Checks the currency sheet: a search filters the offered currencies into the state, and choosing
 * one emits an event. The fake repository offers euro and a dollar whose name carries an accent.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.currency

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.store.MapStore
import app.transfer.repository.GartaZaRepository
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.GetFilterCurrenciesTransferUseCase
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.currency.SendMoneyCurrencyBottomSheetViewModel.UiState
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.currency.SendMoneyCurrencyBottomSheetViewModel.UpdateCurrencyEvent
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sendmoney.model.CurrencyInfoModel
import sendmoney.model.DorteRelListModel

@RunWith(RobolectricTestRunner::class)
class SendMoneyCurrencyBottomSheetViewModelTest {

    @Test
    fun searchingListsTheMatchingOfferedCurrenciesAndAChoiceIsReported() {
        val euro = CurrencyInfoModel("EUR", "Euro", "€")
        // The name is spelt with an accented o, while the search below omits the accent.
        val dollar = CurrencyInfoModel("USD", "Dólar", "$")
        val viewModel = SendMoneyCurrencyBottomSheetViewModel(
            NoErrorExpected,
            GetFilterCurrenciesTransferUseCase(fake<GartaZaRepository> { n, _ -> check(n == "getOfferConfiguration"); DorteRelListModel(emptyList(), listOf(euro, dollar)) }, UnconfinedDispatchers),
            MapStore(),
        )
        val events = mutableListOf<UpdateCurrencyEvent>()
        viewModel.viewModelScope.launch { viewModel.events.collect { events += it } }
        // The query without the accent still matches the dollar's name and leaves out the euro, as
        // the state assertion shows.
        viewModel.getFilterList("dolar")
        viewModel.updateCurrency(dollar)
        shadowOf(Looper.getMainLooper()).idle()
        // The state keeps both the filtered list and the query text that produced it.
        assertEquals(UiState.UpdateCurrencyList(listOf(dollar), "dolar"), viewModel.state.value)
        // There is exactly one event for the one updateCurrency call.
        assertEquals(listOf(UpdateCurrencyEvent(dollar)), events)
    }
}
