/*
 * Passes the selected account transaction, with all account transactions in the current search
 * results, to the related-transactions use case and returns its result.
 */
package com.calnono.one.globalsearch.ui.features

import es.landatec.apps.domain.domain_objects.global_search.GlobalSearchAccountTransaction
import app.transactions.related.RelatedAccountTransactionsUseCase

private fun GlobalSearchViewModel.storeAccountTransaction(selectedTransaction: GlobalSearchAccountTransaction) =
    globalSearchUseCase.relatedAccountTransactionsUseCase(
        RelatedAccountTransactionsUseCase.Input(
            selectedTransaction,
            state.value.searchResults.accountTransactions
        )
    ).run()
