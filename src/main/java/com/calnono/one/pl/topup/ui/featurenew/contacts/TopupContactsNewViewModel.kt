/*
 * Holds the contact list for the top-up contacts screen and narrows it as the user types. onInit
 * takes the contacts handed in by the caller. If that list is empty, it instead sends a one-shot
 * event asking the screen to load system contacts. onSystemContacts reads phone contacts through
 * the use case and either replaces the list or sends an event saying the phone has none. The field
 * internetContacts keeps the unfiltered list, while state carries what is shown, so every filter
 * starts from the full list.
 */
package com.calnono.one.pl.topup.ui.featurenew.contacts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.topup.domain.usecase.GetPhoneContactsUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import topup.TopupContactModel
import topup.TopupPhoneParams

@ContributesMultibinding(AppScope::class, ViewModel::class)
class TopupContactsNewViewModel(
    private val getPhoneContactsUseCase: GetPhoneContactsUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    private val mutableState = MutableStateFlow(value = State.empty)
    val state: StateFlow<State> = mutableState

    /**
     * A default Channel() is a rendezvous channel: send suspends until a collector takes the
     * event. For that reason sends run in their own viewModelScope coroutine. Through
     * receiveAsFlow, each event reaches only one collector.
     */
    private val systemContactsChannel = Channel<ContactsAction>()
    val systemContactsFlow = systemContactsChannel.receiveAsFlow()

    private var internetContacts = listOf<TopupContactModel>()

    fun onInit(internetContacts: List<TopupContactModel>) {
        // On an empty input list, the state is left as it is and only the load request is sent.
        if (internetContacts.isEmpty()) {
            viewModelScope.launch {
                systemContactsChannel.send(ContactsAction.LoadSystemContacts)
            }
        } else {
            mutableState.value = mutableState.value.copy(internetContacts = internetContacts)
            this.internetContacts = internetContacts
        }
    }

    fun filterContacts(text: String) {
        // Filtering always runs on the stored full list. For example, "an" keeps "Anna", and an
        // empty text keeps every contact, because contains("") is true.
        mutableState.value = mutableState.value.copy(
            internetContacts = internetContacts.filter { contact ->
                contact.name.contains(text, ignoreCase = true) ||
                    contact.phone.phoneNo.contains(text, ignoreCase = true)
            }
        )
    }

    fun onSystemContacts() {
        // Each call starts a new collection in viewModelScope, so calling this twice leaves two
        // collections running.
        getPhoneContactsUseCase.safePrepare()
            .onEach { contactList ->
                if (contactList.isEmpty()) {
                    viewModelScope.launch {
                        systemContactsChannel.send(ContactsAction.ErrorNoContactsOnPhone)
                    }
                } else {
                    val convertedList = contactList.map { contact ->
                        TopupContactModel(
                            name = contact.name,
                            phone = TopupPhoneParams(0, true, contact.phone)
                        )
                    }

                    // Loaded contacts replace both the shown list and the full list, which drops
                    // any earlier filter. showSystemContacts is also turned off.
                    mutableState.value = mutableState.value.copy(
                        internetContacts = convertedList,
                        showSystemContacts = false
                    )
                    internetContacts = convertedList
                }
            }.launchIn(viewModelScope)
    }

    sealed class ContactsAction {
        data object LoadSystemContacts : ContactsAction()
        data object ErrorNoContactsOnPhone : ContactsAction()
    }

    /**
     * A fresh state has no contacts and showSystemContacts set to true.
     */
    data class State(val internetContacts: List<TopupContactModel>, val showSystemContacts: Boolean = true) {
        companion object {
            val empty = State(emptyList())
        }
    }
}
