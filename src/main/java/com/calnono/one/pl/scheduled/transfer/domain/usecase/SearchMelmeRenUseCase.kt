/*
 * Hands the whole search input to the MelmeRenSearcher and emits the list of transactions it
 * returns as the flow's single value, with no repository access and no Result2 wrapping.
 */
package com.calnono.one.pl.scheduled.transfer.domain.usecase

import app.domain.transactions.Transaction
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow
import pG.MelmeRenSearcher

class SearchMelmeRenUseCase(
        private val searchScheduledTransfersStrategy: MelmeRenSearcher,
        dispatcherProvider: DispatcherProvider,
    ) : FlowUseCase<SearchMelmeRenUseCase.SearchMelmeRenInput, List<Transaction>> (
    dispatcherProvider,
) {

    override fun prepareFlow(input: SearchMelmeRenInput) = flow {
        // The searcher gets both the search text and the transfer list, and its returned list is
        // emitted as it stands.
        searchScheduledTransfersStrategy.search(input)
            .also { emit(it) }
    }

    /**
     * transfers is what gets searched; nothing is fetched here.
     */
    data class SearchMelmeRenInput(
        val searchText: String,
        val transfers: List<Transaction>
    )
}
