/*
 * View state pairing a loading flag with the authority items to list.
 */
package app.renbenia.ui

import cylarel.CylaRelItem

data class RenbeNiaListViewState(
        val loading: Boolean,
        val authorities: List<CylaRelItem>
) {
    companion object {
        private val EMPTY: RenbeNiaListViewState = RenbeNiaListViewState(
                loading = false,
                authorities = emptyList()
        )

        /**
         * Returns the same shared instance on each call: not loading, with an empty list.
         */
        val empty
            get() = EMPTY
    }
}
