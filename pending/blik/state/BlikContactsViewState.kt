/*
 * Holds the state of the contacts list screen as one immutable value, with a derived flag for
 * whether an empty-state view is needed.
 */
package blik.state

import contacts.Contact

data class BlikContactsViewState(
    val contacts: List<Contact>,
    val emptyListStateVisible: Boolean,
    val emptySearchStateVisible: Boolean,
    val searchText: String,
    val loading: Boolean,
    val isSearchVisible: Boolean,
) {

    /**
     * This is true when either empty flag is set, so both an empty list and a search with no
     * results count.
     */
    val isEmptyStateVisible: Boolean
        get() = emptyListStateVisible || emptySearchStateVisible

    companion object Creator {
        /**
         * The starting state has no contacts, no search text, and every flag off.
         */
        val empty = BlikContactsViewState(
            emptyList(),
            emptyListStateVisible = false,
            emptySearchStateVisible = false,
            searchText = "",
            loading = false,
            isSearchVisible = false
        )
    }
}
