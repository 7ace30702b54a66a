/*
 * Runs one search: builds request values from the text and two settings flags, logs an analytics
 * event, runs the search use case on the IO dispatcher, then shows results or an error.
 */
package com.calnono.one.globalsearch.ui.features

import com.calnono.one.globalsearch.ui.tracker.GlobalSearchTrackerTag
import es.landatec.apps.domain.use_cases.SearchBaseUseCase
import es.landatec.apps.domain.use_cases.global_search.GlobalSearchUseCase
import kotlinx.coroutines.withContext

private suspend fun GlobalSearchViewModel.search(newSearch: String) {
    val requestValues = GlobalSearchUseCase.RequestValues(
        newSearch,
        emptyList(),
        !settingsStore.getBoolean("enableHiddenAccounts"),
        !settingsStore.getBoolean("enableHiddenCards"),
        isLoggedIn = state.value.searchText.isNullOrEmpty().not(),
        getValueString = { it.toString() }
    )
    analyticsTracker.trackEvent(
        GlobalSearchTrackerTag.GlobalSearch.GLOBAL_SEARCH.screenName,
        GlobalSearchTrackerTag.GlobalSearch.Event.SEARCH.eventName
    )
    val response = withContext(dispatcherProvider.io()) { searchResponse(requestValues) }
    // Checked after the IO call returns, because another search may have started while this one
    // was suspended; a stale response is dropped.
    if (isSearchStillCurrent()) {
        if (response.isOkResult()) {
            showSearchResults(response.okResult as GlobalSearchUseCase.SearchResult, newSearch)
        } else {
            // A missing error description becomes an empty string.
            val errorDesc = (response.errorResult as SearchBaseUseCase.SearchErrorOutput).errorDesc.orEmpty()
            showSearchError(newSearch, errorDesc)
        }
    }
}
