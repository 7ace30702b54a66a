package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared

import com.calnono.one.pl.sendmoney.domain.model.selveria.ExternalTaxAccountModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.ExternalTaxCityModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The shared tax selection holds the loaded cities and accounts; a new form symbol clears both,
 * and only exactly one city counts as a single city.
 */
class ExternalTaxSelectionViewModelTest {

    @Test
    fun singleCityUntilTheSelectionIsCleared() {
        val viewModel = ExternalTaxSelectionViewModelFactory.create().get()
        assertFalse(viewModel.hasSingleCity())

        viewModel.cities = listOf(ExternalTaxCityModel("Warszawa"))
        viewModel.accounts = listOf(ExternalTaxAccountModel("PL61", "Warszawa", "US Warszawa", 1, null, null, true))
        assertTrue(viewModel.hasSingleCity())

        viewModel.cities = listOf(ExternalTaxCityModel("Warszawa"), ExternalTaxCityModel("Kraków"))
        assertFalse(viewModel.hasSingleCity())

        viewModel.clearSelection()
        assertEquals(emptyList<ExternalTaxCityModel>(), viewModel.cities)
        assertEquals(emptyList<ExternalTaxAccountModel>(), viewModel.accounts)
        assertFalse(viewModel.hasSingleCity())
    }
}
