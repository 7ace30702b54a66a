/*
 * Immutable state for the tax city picker: all cities, the search filter and its matches, the
 * chosen city and recent cities, with one shared empty start value.
 */
package app.selveria.cities

import com.calnono.one.pl.sendmoney.domain.model.selveria.ExternalTaxCityModel

data class TaxCitiesViewState(
    val loading: Boolean,
    val cities: List<ExternalTaxCityModel>,
    val searchFilter: String?,
    val filteredCities: List<ExternalTaxCityModel>,
    val selectedCity: ExternalTaxCityModel?,
    val recentCities: List<ExternalTaxCityModel>
) {

    /**
     * The result depends only on filteredCities being non-empty, so matches with a null or blank
     * filter still give true.
     */
    fun hasSearchResults(): Boolean =
        filteredCities.isNotEmpty() || (
            !searchFilter.isNullOrBlank() &&
                filteredCities.isNotEmpty()
            )

    companion object {
        private val EMPTY = TaxCitiesViewState(
            loading = false,
            cities = emptyList(),
            searchFilter = null,
            filteredCities = emptyList(),
            selectedCity = null,
            recentCities = emptyList()
        )

        fun empty() = EMPTY
    }
}
