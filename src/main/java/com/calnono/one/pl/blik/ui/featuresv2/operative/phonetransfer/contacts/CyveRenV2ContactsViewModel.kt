/*
 * Loads the user's BLIK contacts, caches the last fetched list and exposes a grouped, searchable
 * view of it as a StateFlow, plus one-off effects through a channel. onContactsAccessGranted fills
 * the cache. Both search filtering and the lookup on selection read that cache, and before any
 * fetch they see an empty list. Selection emits either a navigation effect with the full contact
 * model or a not-registered alert.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.contacts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.domain.model.phonetransferv2.BlikContactModel
import com.calnono.one.pl.blik.domain.usecase.phonetransferv2.FetchBlikContactsUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import app.blik.contacts.BlikContactItem
import injection.config.AppScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import contacts3.ContactGrouper
import app.core.result.Result2
import blik.transfer2.CyveRenContactsViewState
import blik.transfer2.CyveRenEffect

/**
 * Anvil binds this class into AppScope as a ViewModel multibinding, so it is reached through that
 * binding rather than built by hand.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class CyveRenV2ContactsViewModel(
    private val fetchContactsUseCase: FetchBlikContactsUseCase,
    private val contactItemMapper: ContactGrouper,
    private val loadingManager: LoadingViewModelManager,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {
    private val mutableState = MutableStateFlow(CyveRenContactsViewState.empty())
    val state: StateFlow<CyveRenContactsViewState>
        get() = mutableState

    /**
     * With the default rendezvous capacity, send suspends until the UI collects. receiveAsFlow
     * hands each effect to only one collector.
     */
    private val eventChannel = Channel<CyveRenEffect>()
    val events = eventChannel.receiveAsFlow()

    /**
     * Holds the full, unfiltered result of the last successful fetch. Search filters from this
     * list and never overwrites it, so clearing the query restores every contact.
     */
    private var contacts = listOf<BlikContactModel>()

    private fun filterContacts(
        contacts: List<BlikContactModel>,
        searchText: String
    ): List<BlikContactModel> {
        // A contact is kept when its name or number contains the query, ignoring case. For
        // example, "an" keeps "Anna", and "601" keeps the number "601 234 567". An empty query
        // matches every contact.
        return contacts.filter { contact ->
            listOf(
                contact.displayName,
                contact.phoneNumber.number
            ).any { it.contains(searchText, ignoreCase = true) }
        }
    }

    fun onContactSelected(
        contact: BlikContactItem
    ) = viewModelScope.launch {
        val event = if (contact.hasBlik) {
            // Only contacts with hasBlik reach this lookup. Their id must be in the last
            // fetched list, because first throws when nothing matches.
            val recipient = contacts.first { it.id == contact.id }
            CyveRenEffect.NavigateToForm(recipient)
        } else {
            // Contacts without BLIK never touch the cache, so this branch cannot fail on a missing
            // id.
            CyveRenEffect.ShowRecipientNotRegisteredAlert
        }

        eventChannel.send(event)
    }

    /**
     * Each call starts its own collection in viewModelScope, and nothing here cancels an earlier
     * one.
     */
    fun onContactsAccessGranted() {
        fetchContactsUseCase.safePrepare()
            .onStart {
                loadingManager.showCustom()
            }
            .onEach {
                with(mutableState) {
                    if (it is Result2.Success) {
                        contacts = it.data
                        // showEmptyContactsView is true only when the fetch returned zero
                        // contacts. The grouping is built from the whole list.
                        update { current ->
                            current.copy(
                                groupedContacts = contactItemMapper.groupByInitial(contacts),
                                showEmptyContactsView = contacts.isEmpty()
                            )
                        }
                    }

                    // A Failure result is reported as a generic error effect. Exceptions thrown by
                    // the flow go to catch instead.
                    if (it is Result2.Failure) {
                        eventChannel.send(CyveRenEffect.Error(GlobalErrorType.GENERIC_ERROR))
                    }
                }
            }
            .catch {
                // This runs only when the upstream flow throws, not for a Result2.Failure.
                loadingManager.showDelay()
            }
            .launchIn(viewModelScope)
    }

    fun onSearchTextChanged(searchText: String) {
        with(mutableState) {
            // This updates the query and regrouped results together, but it leaves
            // showEmptyContactsView unchanged, so a search with no matches does not set it.
            update { current ->
                current.copy(
                    searchText = searchText,
                    groupedContacts = contactItemMapper.groupByInitial(
                        filterContacts(contacts, searchText)
                    )
                )
            }
        }
    }
}
