/*
 * Renders a searchable tax-city picker in Compose. The public entry delegates to a private
 * renderer, which passes loading state, search hint, filter text, a results flag and no-results
 * text to TaxSearchScreenLayout and fills its list. The list shows an optional recent-cities
 * section, then the filtered cities. Each click reports the city and whether it came from the
 * recent list.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.cities

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources5.ResourceIds2
import app.selveria.cities.TaxCitiesViewState
import com.calnono.one.pl.sendmoney.domain.model.selveria.ExternalTaxCityModel
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.TaxSearchContentItem
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.TaxSearchScreenLayout

@Composable
fun TaxCitiesContent(viewState: TaxCitiesViewState, onSearchChanged: Function1<String, Unit>, onItemClicked: Function2<ExternalTaxCityModel, Boolean, Unit>) {
    renderTaxCitiesContent(viewState, onSearchChanged, onItemClicked);
    return;
}

@Composable
private fun renderTaxCitiesContent(viewState: TaxCitiesViewState, onSearchChanged: Function1<String, Unit>, onItemClicked: Function2<ExternalTaxCityModel, Boolean, Unit>) {
    TaxSearchScreenLayout(Modifier, viewState.isLoading, stringResource(ResourceIds2.taxCitiesSearchHint), "[TAX_TRANSFER] Search field", viewState.searchFilter, onSearchChanged, viewState.hasSearchResults, stringResource(ResourceIds2.taxCitiesNoResults)) {
        addCityItems(viewState, onItemClicked)
    }
    return;
}

/**
 * Runs as the layout's list builder, so items appear in call order: recent header, recent rows,
 * filtered header, filtered rows.
 */
private fun LazyListScope.addCityItems(viewState: TaxCitiesViewState, onItemClicked: Function2<ExternalTaxCityModel, Boolean, Unit>) {
    // The recent cities header is only shown when there are recent cities.
    if (!viewState.recentCities.isEmpty()) {
        item { RecentCitiesHeader() }
    }
    // Compose requires keys to be unique across the whole list, so no two cities in either list
    // may share a toString() value.
    val recentKey: Function1<ExternalTaxCityModel, Any> = { it.toString() }
    val recentContentType: Function1<ExternalTaxCityModel, Any> = { it }
    items(viewState.recentCities, recentKey, recentContentType) { city ->
        TaxSearchContentItem(city.name, city == viewState.selectedCity, {
            // The true flag tells the click handler the city was picked from the recent list.
            onItemClicked.invoke(city, true)
        })
    }
    // Unlike the recent header, this header is added even when filteredCities is empty.
    item { FilteredCitiesHeader() }
    val filteredKey: Function1<ExternalTaxCityModel, Any> = { it.toString() }
    val filteredContentType: Function1<ExternalTaxCityModel, Any> = { it }
    items(viewState.filteredCities, filteredKey, filteredContentType) { city ->
        TaxSearchContentItem(city.name, city == viewState.selectedCity, {
            // The false flag marks a pick from the filtered results.
            onItemClicked.invoke(city, false)
        })
    }
    return;
}
