/*
 * One-off actions for the global history list screen, each a separate subtype so a receiver can
 * handle all of them with an exhaustive when.
 */
package com.calnono.one.pl.globalhistory.ui.main

sealed class GlobalHistoryListViewAction {
    /**
     * Carries a flag for choosing the toolbar variant, lite history or full history.
     */
    data class SetCorrectToolbar(val isLiteHistory: Boolean) : GlobalHistoryListViewAction()
    data object LoadOffers : GlobalHistoryListViewAction()
    data object CloseModule : GlobalHistoryListViewAction()
    data object AnnounceSearchingState : GlobalHistoryListViewAction()
    data object Error : GlobalHistoryListViewAction()
    /**
     * portion is nullable, so a search result can be reported without saying which data portion it
     * is.
     */
    data class AnnounceSearchResult(
        val transactionsCount: Int,
        val portion: SearchResultDataPortion?
    ) : GlobalHistoryListViewAction()
}
