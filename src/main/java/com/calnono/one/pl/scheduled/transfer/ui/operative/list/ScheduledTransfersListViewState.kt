/*
 * Holds the list screen's search text, transfers and search-visibility flag.
 */
package com.calnono.one.pl.scheduled.transfer.ui.operative.list

import app.domain.transactions.Transaction

data class ScheduledTransfersListViewState(
    val searchText: String,
    val transfers: List<Transaction>,
    val showSearch: Boolean
) {
    companion object {
        /**
         * empty() returns this one instance every time.
         */
        private val EMPTY = ScheduledTransfersListViewState("", emptyList(), false)

        fun empty() = EMPTY
    }
}
