/*
 * Emits the current metrics with its search result replaced by the state's search result metric.
 */
package com.calnono.one.globalsearch.ui.features

private suspend fun GlobalSearchViewModel.trackSearchResultsEvent() {
    metricsEvents.emit(
        metrics.value.copy(
            searchResult = state.value.searchResultMetric
        )
    )
}
