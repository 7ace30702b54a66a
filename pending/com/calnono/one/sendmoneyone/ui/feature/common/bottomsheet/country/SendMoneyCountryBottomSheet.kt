/*
 * Shows a list of countries with flags and reports the user's pick to a view model shared with the
 * parent fragment. The view model loads the countries once the view exists and sends them through
 * its UI state. The Compose content rebuilds the list and the current selection from that state on
 * each recomposition. The starting selection comes from the country code in initialData, so
 * initialData has to be set before the sheet is shown.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.country

import android.os.Bundle
import android.view.View
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.common.view.IconUrls
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent as BottomSheetConfig
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.compose.CurrencyCountryItem
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.compose.CurrencyCountryView
import sendmoney.model.CountryInfoModel

class SendMoneyCountryBottomSheet : BottomSheet() {

    var initialData: CountryBottomSheetData? = null

    /**
     * Scoped to the parent fragment, so the parent reads the same instance and sees its updates.
     * requireParentFragment throws if this sheet is not attached as a child fragment.
     */
    private val viewModel: SendMoneyCountryBottomSheetViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    private var selectedCountry: CountryInfoModel? = null
    private var selectedCountryCode: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialData?.let { bottomSheetViewModel.setInitialData(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadCountries()
    }

    override val ui: BottomSheetConfig get() =
        BottomSheetConfig.Compose(
            content = {
                initialData?.let { selectedCountryCode = it.countryCode }
                val updateCountriesListState = viewModel.uiState.collectAsStateWithLifecycle().value
                val countryList = if (updateCountriesListState is SendMoneyCountryBottomSheetViewModel.UiState.UpdateCountriesList) {
                    updateCountriesListState.list
                } else {
                    // Any other state, such as before loading finishes, shows an empty list with
                    // nothing selected.
                    emptyList()
                }
                selectedCountry = countryList.firstOrNull { it.code == selectedCountryCode }
                CurrencyCountryView(
                    modifier = Modifier,
                    config = FlameConfigState.config,
                    list = countryList.map { CurrencyCountryItem.CountryData(IconUrls.countryFlagUrl(it.code), it.name) },
                    selected = selectedCountry?.let { CurrencyCountryItem.CountryData(IconUrls.countryFlagUrl(it.code), it.name) },
                    onItemSelected = { item ->
                        if (item is CurrencyCountryItem.CountryData) {
                            // Items carry only a flag URL and a name, so the tapped item is
                            // matched back by name. This relies on names being unique within the
                            // list.
                            applySelection(countryList.first { it.name == item.countryName })
                        }
                    }
                )
            }
        )

    // Only notifies the view model when the chosen country differs from the current one.
    private fun applySelection(countryInfoModel: CountryInfoModel) {
        if (countryInfoModel != selectedCountry) {
            viewModel.updateCountry(countryInfoModel)
        }
        // The sheet closes even when the same country is picked again.
        dismiss()
    }

    companion object
}
