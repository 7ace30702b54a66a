/*
 * Tax city list exits: go back plainly, or go back carrying the chosen city.
 */
package app.selveria.cities

import com.calnono.one.pl.sendmoney.domain.model.selveria.ExternalTaxCityModel

sealed class TaxCitiesNavigation {
    object Back : TaxCitiesNavigation()
    data class NavigateBackWithResult(
        val city: ExternalTaxCityModel
    ) : TaxCitiesNavigation()
}
