/*
 * Holds the UI state and one-shot effects for a Santander contacts list. The screen reads state, a
 * StateFlow that starts at SantanderContactsViewState.EMPTY, and events, a flow read from a
 * channel. Granting contact access starts loading phone contacts and emits them as an
 * ImportPhoneContacts effect. Clicks and permanent denial become effects too. updateContacts turns
 * a list into header sections. The screen must collect events, or the coroutines sending effects
 * stay suspended.
 */
package com.calnono.one.pl.topup.ui.feature.contacts.santander

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import injection.config.AppScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.topup.domain.usecase.GetPhoneContactsUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import contacts.sections.ContactSectioner
import topup.TopupContactModel
import topup.TopupPhoneContactModel
import topup.contact.TopupContactDataItem
import topup.contacts.ContactsEffect
import topup.contacts.SantanderContactsViewState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Anvil adds this class to the app-scope multibinding as a ViewModel, so a ViewModel factory can
 * supply it.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class TopupSantanderContactsListViewModel(
    private val mapper: ContactSectioner,
    private val getPhoneContactsUseCase: GetPhoneContactsUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(),
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    private val mutableState = MutableStateFlow(SantanderContactsViewState.EMPTY)
    val state = mutableState.asStateFlow()

    /**
     * This channel has no capacity argument, so it is a rendezvous channel. Each send waits until
     * a collector takes the effect, and receiveAsFlow gives each effect to only one collector.
     */
    private val eventChannel = Channel<ContactsEffect>()
    val events = eventChannel.receiveAsFlow()

    private suspend fun emitContactsLoaded(phoneContacts: List<TopupPhoneContactModel>) {
        eventChannel.send(ContactsEffect.ImportPhoneContacts(phoneContacts))
    }

    /**
     * Each call starts a separate collection in viewModelScope. Granting twice runs two loads at
     * once, and each sends its own ImportPhoneContacts. Only the catch branch sets loading back to
     * false.
     */
    fun onContactsAccessGranted() {
        getPhoneContactsUseCase.safePrepare(Unit)
            .onStart {
                mutableState.update {
                    it.copy(
                        loading = true,
                    )
                }
            }
            .onEach {
                // This suspends until the screen takes the effect, so the flow does not move on
                // before that.
                emitContactsLoaded(it)
            }
            .catch {
                mutableState.update {
                    it.copy(
                        loading = false,
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * The send runs in a launched coroutine because it can suspend waiting for a collector. The
     * click handler itself returns at once.
     */
    fun onContactClick(santanderContact: TopupContactDataItem) {
        viewModelScope.launch {
            eventChannel.send(ContactsEffect.ChooseContact(santanderContact))
        }
    }

    /**
     * Sections are always built with withHeaders = true. An empty list sets emptyListStateVisible.
     */
    fun updateContacts(contacts: List<TopupContactModel>) =
        mutableState.update {
            // MutableStateFlow.update may rerun this lambda if the state changes at the same time,
            // so buildSections can run more than once for one call. Fields not listed here, such
            // as loading, are kept by copy.
            it.copy(
                sanContacts = mapper.buildSections(contacts = contacts, withHeaders = true),
                emptyListStateVisible = contacts.isEmpty(),
            )
        }

    /**
     * Permanent denial sends the Retry effect. The screen decides what to do with it.
     */
    fun onContactsAccessPermanentlyDenied() {
        viewModelScope.launch {
            eventChannel.send(ContactsEffect.Retry)
        }
    }
}
