/*
 * Keeps the full phone contact list for the topup screen and publishes a sectioned, filtered view
 * of it as a StateFlow. setContacts stores the list and resets the search. onSearchTextChanged
 * filters that stored list and rebuilds the sections through ContactSectioner. A contact click is
 * normalised and sent as a one-shot ChooseContact action through a channel, not through the state.
 */
package com.calnono.one.pl.topup.ui.feature.contacts.phone

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.squareup.anvil.annotations.ContributesMultibinding
import topup.contact.TopupContactDataItem
import injection.config.AppScope
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import phone.normalizePhoneNumber
import topup.contacts.state.PhoneContactsAction
import topup.contacts.state.PhoneContactsViewState
import contacts.sections.ContactSectioner
import topup.TopupPhoneContactModel

@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
internal class TopupPhoneContactsListViewModel @Inject constructor(
    private val mapper: ContactSectioner
) : ViewModel() {

    private val _state = MutableStateFlow(PhoneContactsViewState.empty)
    val state: StateFlow<PhoneContactsViewState> = _state

    /**
     * Is set only in setContacts. Calling onSearchTextChanged before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var allContacts: List<TopupPhoneContactModel>

    /**
     * A rendezvous channel: send suspends until a collector receives the action. With
     * receiveAsFlow, each action goes to only one collector.
     */
    private val eventsChannel = Channel<PhoneContactsAction>()
    val events = eventsChannel.receiveAsFlow()

    // Matches on the name prefix (case-insensitive) or on the phone number with whitespace removed.
    private fun filterContacts(searchText: String): List<TopupPhoneContactModel> {
        // An empty search matches every contact, because startsWith("") is true. Spaces are
        // removed from the phone but not from the search text, so "123 456" does not match the
        // phone "123 456", while "123456" does.
        return allContacts.filter { contact ->
            contact.name.startsWith(searchText, true) ||
                    contact.phone.filterNot { it.isWhitespace() }.contains(searchText)
        }
    }

    fun onContactClick(santanderContact: TopupContactDataItem) {
        // Sends a copy of the item whose phoneNumber has gone through normalizePhoneNumber. The
        // caller's item is not modified.
        val formattedTopupContactDataItem =
            santanderContact.copy(phoneNumber = normalizePhoneNumber(santanderContact.phoneNumber))
        // The launch is needed because send suspends until the action is received.
        viewModelScope.launch {
            eventsChannel.send(
                PhoneContactsAction.ChooseContact(formattedTopupContactDataItem)
            )
        }
    }

    fun onSearchTextChanged(searchText: String) {
        val filteredContacts = filterContacts(searchText)
        // The true/false flag passed to buildSections is true only when the search text is empty.
        // The empty-list flag follows the filtered result, not the full list.
        _state.update {
            it.copy(
                phoneContacts = mapper.buildSections(filteredContacts, searchText.isEmpty()),
                emptyListStateVisible = filteredContacts.isEmpty(),
                searchText = searchText
            )
        }
    }

    /**
     * Replaces the stored list, clears any previous search text, and builds the sections as if the
     * search were empty.
     */
    fun setContacts(contacts: List<TopupPhoneContactModel>) {
        allContacts = contacts
        _state.update {
            it.copy(
                phoneContacts = mapper.buildSections(contacts, true),
                emptyListStateVisible = contacts.isEmpty(),
                searchText = ""
            )
        }
    }
}
