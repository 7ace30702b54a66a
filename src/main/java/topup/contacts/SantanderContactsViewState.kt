/*
 * Holds the list of contacts shown on the top-up contacts screen with its empty-state and loading
 * flags.
 */
package topup.contacts

import topup.contact.TopupContactItem

data class SantanderContactsViewState(
    val sanContacts: List<TopupContactItem>,
    val emptyListStateVisible: Boolean,
    val loading: Boolean = false
) {
    companion object {
        /**
         * With no contacts, the empty-list state starts visible, and loading keeps its default of
         * false.
         */
        @JvmStatic
        val EMPTY = SantanderContactsViewState(
            sanContacts = emptyList(),
            emptyListStateVisible = true,
        )
    }
}
