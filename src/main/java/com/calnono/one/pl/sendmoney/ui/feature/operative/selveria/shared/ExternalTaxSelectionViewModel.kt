/*
 * Keeps city and account lists for an external tax selection as mutable state in a ViewModel.
 * Callers assign both lists directly, reset them together with clearSelection(), and read the city
 * list through hasSingleCity().
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared

import androidx.lifecycle.ViewModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.ExternalTaxAccountModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.ExternalTaxCityModel
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
/**
 * Empty lists mean nothing is loaded, both at creation and after clearSelection().
 */
class ExternalTaxSelectionViewModel: ViewModel() {
    var cities: List<ExternalTaxCityModel> = emptyList()
    var accounts: List<ExternalTaxAccountModel> = emptyList()

    fun clearSelection() {
        cities = emptyList()
        accounts = emptyList()
    }

    /**
     * True only when the list holds exactly one city, so an empty list gives false.
     */
    fun hasSingleCity(): Boolean {
        return cities.size == 1
    }
}
