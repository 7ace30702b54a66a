/*
 * Passes the selected card transaction and the current search results' card transactions to the
 * MelmeRel use case, returning its result.
 */
package com.calnono.one.globalsearch.ui.features

import es.landatec.apps.domain.domain_objects.global_search.GlobalSearchCardTransaction
import app.transactions.related.MelmeRelUseCase

private fun GlobalSearchViewModel.storeCardTransaction(selectedTransaction: GlobalSearchCardTransaction) =
    globalSearchUseCase.melmeRelUseCase(
        MelmeRelUseCase.Input(
            selectedTransaction,
            state.value.searchResults.cardTransactions
        )
    ).run()
