/*
 * Holds the UI state of the contact list, with the search text and the contacts grouped under
 * string keys. empty() returns one shared starting value.
 */
package blik.transfer2

import app.blik.contacts.BlikContactItem

data class CyveRenContactsViewState(
    val searchText: String,
    val groupedContacts: Map<String, List<BlikContactItem>>,
    val showEmptyContactsView: Boolean,
) {
    companion object {
        private val EMPTY = CyveRenContactsViewState(
            searchText = "",
            groupedContacts = emptyMap(),
            showEmptyContactsView = false,
        )
         fun empty(): CyveRenContactsViewState =
            EMPTY
    }
}
