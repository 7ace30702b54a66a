/*
 * Keeps a searchable list of tax cities for a selection screen and reports choices through one-off
 * navigation events. onStart must run first, because it fills the full city list that later
 * searches filter. Each search or start filters the list by name and sorts it. It then asks the
 * recents use case for its first result and keeps only recents whose names are among the filtered
 * cities. Every state change goes through the state flow. Navigation goes through a channel that
 * is sent to from viewModelScope.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.cities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.selveria.cities.TaxCitiesNavigation
import app.selveria.cities.TaxCitiesViewState
import injection.config.AppScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.pl.sendmoney.domain.model.selveria.ExternalTaxCityModel
import com.calnono.one.pl.sendmoney.domain.usecase.selveria.GetCylaRelRecentsUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class TaxCitiesViewModel(
    private val getCylaRelRecentsUseCase: GetCylaRelRecentsUseCase,
    private val dispatcherProvider: DispatcherProvider,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    private val state = MutableStateFlow(TaxCitiesViewState.empty())
    val uiState: StateFlow<TaxCitiesViewState> = state

    /**
     * The default channel has no buffer, so each send waits for a collector, and receiveAsFlow
     * hands each event to only one collector.
     */
    private val events = Channel<TaxCitiesNavigation>()
    val eventFlow = events.receiveAsFlow()

    private suspend fun getFilteredCities(
        cities: List<ExternalTaxCityModel>, filter: String
    ): List<ExternalTaxCityModel> = withContext(dispatcherProvider.default()) {
        // A blank filter keeps every city; otherwise the match ignores case, so filter "KRA" on
        // ["Warsaw", "Krakow"] gives ["Krakow"].
        cities.filter { filter.isBlank() || it.name.contains(filter, ignoreCase = true) }
            .sortedBy { it.name }
    }

    // Keeps only the recent authorities whose name is among the given cities
    private suspend fun getRecentCities(
        filteredCities: List<ExternalTaxCityModel>
    ): List<ExternalTaxCityModel> {
        // Only the first emission is used, and the dismiss action given to safePrepare sends Back.
        val recentAccountsResponse = getCylaRelRecentsUseCase.safePrepare(
            input = Unit,
            dismissAction = { sendEvent(TaxCitiesNavigation.Back) }
        ).first()

        // Recents are rebuilt from their name alone and keep the use case's order, not the sorted
        // order.
        val recentAuthorities = recentAccountsResponse.filter { recentAuth ->
            filteredCities.any { it.name == recentAuth.name }
        }.map { ExternalTaxCityModel(it.name) }
        return recentAuthorities
    }

    private suspend fun handleTaxFormDictionaries(
        cities: List<ExternalTaxCityModel>,
        selectedCityName: String,
    ) {
        // A null filter becomes blank, so the first load shows all cities.
        val searchFilter = uiState.value.searchFilter ?: ""

        val filteredCities = getFilteredCities(cities, searchFilter)

        state.update {
            it.copy(
                cities = cities,
                filteredCities = filteredCities,
                selectedCity = filteredCities.find { city -> city.name == selectedCityName },
                recentCities = getRecentCities(filteredCities)
            )
        }
    }

    private fun sendEvent(event: TaxCitiesNavigation) {
        // Launching keeps callers from suspending while the channel waits for a collector.
        viewModelScope.launch { events.send(event) }
    }

    fun selectCity(city: ExternalTaxCityModel) {
        state.update {
            it.copy(selectedCity = city)
        }
        // The state is updated before the result event is queued.
        sendEvent(TaxCitiesNavigation.NavigateBackWithResult(city))
    }

    fun onSearchFieldTextChange(searchFilter: String) {
        viewModelScope.launch {
            // Before onStart has filled the list, this filters whatever list the initial state
            // holds.
            val filteredCities = getFilteredCities(state.value.cities, searchFilter)
            state.update {
                it.copy(
                    searchFilter = searchFilter,
                    filteredCities = filteredCities,
                    recentCities = getRecentCities(filteredCities)
                )
            }
        }
    }

    fun onStart(cities: List<ExternalTaxCityModel>, preselectedCityName: String) {
        viewModelScope.launch {
            handleTaxFormDictionaries(cities, preselectedCityName)
        }
    }
}
