/*
 * State for the phone contact picker: the shown contacts, an empty-state flag and the search text.
 */
package topup.contacts.state

import topup.contact.TopupContactItem

internal data class PhoneContactsViewState(
    val phoneContacts: List<TopupContactItem>,
    val emptyListStateVisible: Boolean,
    val searchText: String
) {

    companion object {
        /**
         * Starts with no contacts, so the empty-list state is visible.
         */
        val empty = PhoneContactsViewState(
            phoneContacts = listOf(),
            emptyListStateVisible = true,
            searchText = ""
        )
    }
}
