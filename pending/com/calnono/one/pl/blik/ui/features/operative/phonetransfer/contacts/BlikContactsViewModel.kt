/*
 * Drives a contact picker for a phone transfer. It loads device contacts once access is granted,
 * keeps them in memory, filters them as the user types, and turns a pick or manual entry into a
 * one-shot navigation event. Loaded contacts go into a private set that feeds both the full list
 * and the search results, and every shown list is rebuilt from it through ContactListBuilder.
 * Screen state is exposed as a StateFlow, while navigation and error events go out through a
 * Channel read as a Flow. Search changes nothing until a load has set searchVisible, so
 * onContactsAccessGranted must come before onSearchTextChanged has any effect.
 */
package com.calnono.one.pl.blik.ui.features.operative.phonetransfer.contacts

import analytics2.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Outcome
import injection.config.AppScope
import app.logging.Logger
import blik2.BlikDeviceContactModel
import blik.state.BlikContactsViewState
import blik.state.BlikNavigationEvent
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.domain.tagging.phonetransfer.BlikPhoneTrackerTag
import com.calnono.one.pl.blik.domain.usecase.FetchBlikContactsUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import contacts.item.ContactItem
import contacts.list.ContactListBuilder
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import util.extensions.logTag

@ContributesMultibinding(AppScope::class, ViewModel::class)
class BlikContactsViewModel(
    private val blikDeviceContactModelMapper: ContactListBuilder,
    private val fetchBlikContactsUseCase: FetchBlikContactsUseCase,
    private val globalErrorMapper: GlobalErrorMapper,
    private val trackerManager: AnalyticsTracker,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Being a set, it keeps an equal contact only once across loads. It is only ever added to, so
     * repeated loads accumulate in it, and it keeps insertion order.
     */
    private val contacts = mutableSetOf<BlikDeviceContactModel>()
    private val mutableState = MutableStateFlow(BlikContactsViewState.empty())
    val state: StateFlow<BlikContactsViewState>
        get() = mutableState

    /**
     * A default Channel has no buffer, so send suspends until a collector takes the event. Each
     * event reaches one collector once and is not replayed to a later collector.
     */
    private val eventChannel = Channel<BlikNavigationEvent>()
    val events: Flow<BlikNavigationEvent> = eventChannel.receiveAsFlow()

    /**
     * Shows the whole loaded set with the alphabetical flag set to true and hides the empty-search
     * view. For zero contacts this gives emptyListStateVisible true and searchVisible false, which
     * later blocks search.
     */
    private fun updateStateWithContacts(contacts: Collection<BlikDeviceContactModel>) {
        mutableState.update { state ->
            state.copy(
                contacts = blikDeviceContactModelMapper.buildList(contacts, true),
                emptyListStateVisible = contacts.isEmpty(),
                emptySearchStateVisible = false,
                searchVisible = contacts.isNotEmpty()
            )
        }
    }

    // Matches contacts whose name starts with the text (ignoring case) or whose number contains it.
    private fun filterContacts(searchText: String): List<BlikDeviceContactModel> {
        // A prefix test on the name, but a case-sensitive substring test on the number. For names
        // Anna and Jan with text "an", only Anna matches. Empty text matches every contact.
        return contacts.filter { contact ->
            contact.name.startsWith(searchText, true) ||
                    contact.phoneNumber.contains(searchText)
        }
    }

    private fun selectRecipient(recipientName: String, phoneNumber: String) {
        // Launched in viewModelScope because send suspends until the event is received.
        viewModelScope.launch { eventChannel.send(BlikNavigationEvent.NavigateNext(recipientName, phoneNumber)) }
    }

    fun onNumberSelect(contact: ContactItem) {
        selectRecipient(contact.name, contact.phoneNumber)
    }

    fun onContactsAccessGranted() {
        // Each call starts a separate collection in viewModelScope, so calling this again reloads
        // and adds the results to the same set.
        fetchBlikContactsUseCase.safePrepare(Unit)
            .onStart { mutableState.update { state -> state.copy(loading = true) } }
            .onEach { result ->
                if (result is Outcome.Success) {
                    contacts.addAll(result.data)
                    // Rebuilds the list from the whole accumulated set, not from this result
                    // alone.
                    updateStateWithContacts(contacts)
                }

                if (result is Outcome.Failure) {
                    trackerManager.trackEvent(
                        screenName = BlikPhoneTrackerTag.SearchAccount.BLIK_CONTACTS.screenName,
                        eventName = BlikPhoneTrackerTag.SearchAccount.Event.ALERT.eventName
                    )
                    // A Failure outcome is tracked and reported as a generic error, while a thrown
                    // exception skips this and is mapped by GlobalErrorMapper in catch below.
                    eventChannel.send(BlikNavigationEvent.ErrorEvent(GlobalErrorType.GENERIC_ERROR))
                }
            }
            .catch { exception ->
                Logger.e(logTag(), exception)
                eventChannel.send(BlikNavigationEvent.ErrorEvent(globalErrorMapper.map(exception)))
            }
            .onCompletion {
                // onCompletion runs after success, an exception or cancellation, so loading is
                // cleared on each of those paths.
                mutableState.update { state -> state.copy(loading = false) }
            }
            .launchIn(viewModelScope)
    }

    fun onManualEntry() {
        // Manual entry reuses NavigateNext with empty name and number.
        selectRecipient("", "")
    }

    fun onSearchTextChanged(searchText: String) {
        // Before a load, or after one that found no contacts, typed text is ignored entirely, and
        // searchText is not updated either.
        if (state.value.searchVisible) {
            val filteredContacts = filterContacts(searchText)

            // Sorting is requested only for empty text; otherwise the matches keep the set's
            // insertion order. The empty-list view is forced off, so a search with no match shows
            // only the empty-search view.
            mutableState.update { state ->
                state.copy(
                    contacts = blikDeviceContactModelMapper.buildList(
                        dataModels = filteredContacts,
                        alphabeticallySorted = searchText.isNullOrEmpty()
                    ),
                    emptyListStateVisible = false,
                    emptySearchStateVisible = filteredContacts.isEmpty(),
                    searchText = searchText
                )
            }
        }
    }
}
