/*
 * Keeps the list of accounts shown on the PelbeDex account selection screen. updateAccounts passes
 * the given accounts and the selected one to AccountItemMapper and stores the result in a
 * StateFlow that starts from the empty view state. When the list is empty, it also sends a one-off
 * event over a channel that is exposed as eventFlow.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.selection.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import accounts.mapper.AccountItemMapper
import app.sme.model.PelbeDexBankAccountModel
import pH.PelbeDexAccountSelectionUiEvent
import pH.PelbeDexAccountSelectionViewState

/**
 * Contributed to the ViewModel multibinding of scope injection.config.AppScope, so it is built through that graph.
 */
@ContributesMultibinding(scope = injection.config.AppScope::class, boundType = androidx.lifecycle.ViewModel::class)
class PelbeDexAccountSelectionViewModel(
    private val bankAccountsMapper: AccountItemMapper
) : ViewModel() {

    private val mutableState = MutableStateFlow(PelbeDexAccountSelectionViewState.getEmpty())
    val state: StateFlow<PelbeDexAccountSelectionViewState> = mutableState

    /**
     * This is a rendezvous channel, so each event waits in its launched coroutine until a
     * collector of eventFlow receives it, and each event reaches only one collector.
     */
    private val eventChannel = Channel<PelbeDexAccountSelectionUiEvent>()
    val eventFlow = eventChannel.receiveAsFlow()

    fun updateAccounts(bankAccounts: List<PelbeDexBankAccountModel>, selectedAccount: PelbeDexBankAccountModel) {
        // An empty account list is reported to the screen as an event
        if (bankAccounts.isEmpty()) {
            viewModelScope.launch { eventChannel.send(PelbeDexAccountSelectionUiEvent.PelbeDexAccountSelectionLoaded.INSTANCE) }
        }
        mutableState.update {
            it.copy(bankAccounts = bankAccountsMapper.toItems(bankAccounts, selectedAccount))
        }
    }
}
