/*
 * Holds the details screen state and emits one-off actions. showContent moves the StateFlow from
 * Initial to Content. copyToClipboard queues a CopyToClipboard action on a channel, and the UI
 * consumes that channel as actionFlow.
 */
package com.calnono.one.pl.scheduled.transfer.ui.operative.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import injection.config.AppScope
import com.calnono.one.pl.scheduled.transfer.ui.operative.sendEvent
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.domain.transactions.Transaction

/**
 * Contributed to the ViewModel multibinding in AppScope.
 */
@ContributesMultibinding(AppScope::class, ViewModel::class)
class MelmeRenDetailsViewModel @Inject constructor() : ViewModel() {

    sealed class Action {
        data class CopyToClipboard(val value: String) : Action()
    }

    private val state =
        MutableStateFlow<MelmeRenDetailsState>(MelmeRenDetailsState.Initial)
    val stateFlow: StateFlow<MelmeRenDetailsState> = state.asStateFlow()

    /**
     * A default Channel has no buffer, so each send waits for a receiver.
     */
    private val actionChannel = Channel<Action>()
    /**
     * receiveAsFlow hands each action to only one collector, even when several are collecting.
     */
    val actionFlow: Flow<Action> = actionChannel.receiveAsFlow()

    /**
     * StateFlow skips values equal to the current one, so re-showing an equal Transaction emits
     * nothing.
     */
    fun showContent(selectedTransfer: Transaction) {
        state.value = MelmeRenDetailsState.Content(selectedTransfer)
    }

    fun copyToClipboard(accountNumber: String) {
        actionChannel.sendEvent(viewModelScope, Action.CopyToClipboard(accountNumber))
    }
}
