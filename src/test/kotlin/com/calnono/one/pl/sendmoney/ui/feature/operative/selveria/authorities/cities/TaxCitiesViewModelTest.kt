/*
 * The test builds the tax cities view model over a real recents use case. That use case reads from
 * an in-test TransferDataPort that has no saved identifiers, and it runs on unconfined
 * dispatchers. The test starts the view model with three cities and a preselected name, then types
 * a search query, idling the main looper after each step before it reads uiState.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.cities

import android.os.Looper
import app.port.TransferDataPort
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pl.sendmoney.domain.model.selveria.ExternalTaxCityModel
import com.calnono.one.pl.sendmoney.domain.usecase.selveria.GetCylaRelRecentsUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import selveria.AccountIdentifier

@RunWith(RobolectricTestRunner::class)
class TaxCitiesViewModelTest {

    @Test
    fun `cities are sorted, the preselected one is chosen and the search filters them`() {
        val dispatchers = UnconfinedDispatchers
        // With no recents stored, ordering depends only on the cities themselves; saving throws,
        // so any save attempt fails the test.
        val storage = object : TransferDataPort {
            override fun loadAccountIdentifiers() = emptyList<AccountIdentifier>()
            override fun saveAccountIdentifier(data: AccountIdentifier) = error("not saved here")
        }
        val delegate = NoErrorExpected
        val viewModel = TaxCitiesViewModel(GetCylaRelRecentsUseCase(storage, dispatchers), dispatchers, delegate)
        // Wraps each name in ExternalTaxCityModel, given in a deliberately unsorted order.
        val (warszawa, krakow, wroclaw) = listOf("Warszawa", "Kraków", "Wrocław").map(::ExternalTaxCityModel)

        viewModel.onStart(listOf(warszawa, krakow, wroclaw), preselectedCityName = "Kraków")
        shadowOf(Looper.getMainLooper()).idle()
        // The cities come back in alphabetical order, Kraków before Warszawa before Wrocław, even
        // though Warszawa was passed first.
        assertEquals(listOf(krakow, warszawa, wroclaw), viewModel.uiState.value.filteredCities)
        assertEquals(krakow, viewModel.uiState.value.selectedCity)

        // The upper-case query "WR" keeps Wrocław only, which shows the filter ignores case.
        viewModel.onSearchFieldTextChange("WR")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(wroclaw), viewModel.uiState.value.filteredCities)
    }
}
