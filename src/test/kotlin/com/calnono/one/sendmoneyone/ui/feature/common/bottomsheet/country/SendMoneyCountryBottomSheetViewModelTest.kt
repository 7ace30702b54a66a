/*
 * Checks that choosing a country emits an event pairing it with the offered currency of that
 * country. Both use cases read the same fake repository, whose offer configuration lists euro and
 * Swiss franc. Collection starts and the looper idles before the first update.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.country

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.transfer.repository.GartaZaRepository
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.GetFilterCountriesTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.GetSelectedCurrencyTransferUseCase
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sendmoney.model.CountryInfoModel
import sendmoney.model.CurrencyInfoModel
import sendmoney.model.DorteRelListModel

@RunWith(RobolectricTestRunner::class)
class SendMoneyCountryBottomSheetViewModelTest {

    /**
     * The code doubles as the country name. The other constructor arguments stay fixed and play no
     * part in the result.
     */
    private fun country(code: String, currency: String) = CountryInfoModel(code, code, currency, 20, false, false, true, false, null, null)

    @Test
    fun choosingACountryBringsTheOfferedCurrencyOfThatCountry() {
        val franc = CurrencyInfoModel("CHF", "Swiss franc", "Fr")
        val repository = fake<GartaZaRepository> { n, _ ->
            if (n == "getOfferConfiguration") DorteRelListModel(emptyList(), listOf(CurrencyInfoModel("EUR", "Euro", "€"), franc)) else error(n)
        }
        val dispatchers = UnconfinedIoDispatchers
        val viewModel = SendMoneyCountryBottomSheetViewModel(
            NoErrorExpected,
            GetFilterCountriesTransferUseCase(repository, dispatchers), GetSelectedCurrencyTransferUseCase(repository, dispatchers)
        )
        val events = mutableListOf<SendMoneyCountryBottomSheetViewModel.UpdateCountryEvent>()
        // Collecting in the view model's own scope and idling once makes the collector active
        // before updateCountry emits.
        viewModel.events.onEach { events += it }.launchIn(viewModel.viewModelScope)
        shadowOf(Looper.getMainLooper()).idle()
        // The country gives its currency in lower case and the franc is still found, so the match
        // ignores case.
        viewModel.updateCountry(country("CH", "chf"))
        // Yen is not in the offered list, so its event carries a null currency. The events keep
        // the order of the two calls.
        viewModel.updateCountry(country("JP", "JPY"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(
            SendMoneyCountryBottomSheetViewModel.UpdateCountryEvent(country("CH", "chf"), franc),
            SendMoneyCountryBottomSheetViewModel.UpdateCountryEvent(country("JP", "JPY"), null)
        ), events)
    }
}
