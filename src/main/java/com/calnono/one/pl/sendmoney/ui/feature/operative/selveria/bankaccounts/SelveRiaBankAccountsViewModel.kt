/*
 * Backs a bank account list screen. onStart turns the given accounts and the current selection
 * into display items held in state, and the click handlers push one-off navigation events through
 * a channel. State starts at SelveRiaBankAccountsViewState.EMPTY and is replaced with copy. Events
 * go out through events, where each one reaches a single collector.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.bankaccounts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.account.mapper.AccountMapper
import selveria.SelveRiaBankAccountModel
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.bankaccounts.state.SelveRiaBankAccountsViewEvent as BankAccountAction
import galdeno.SelveRiaBankAccountsViewState

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class SelveRiaBankAccountsViewModel(
    private val bankAccountsMapper: AccountMapper
) : ViewModel() {

    private val mutableState = MutableStateFlow(SelveRiaBankAccountsViewState.EMPTY)
    val state: StateFlow<SelveRiaBankAccountsViewState> = mutableState

    /**
     * The channel has the default rendezvous capacity, so send suspends until a collector takes
     * the event; that is why every send runs in a viewModelScope coroutine.
     */
    private val eventChannel = Channel<BankAccountAction>()
    val events: Flow<BankAccountAction> = eventChannel.receiveAsFlow()

    fun onStart(bankAccounts: List<SelveRiaBankAccountModel>, selectedAccount: SelveRiaBankAccountModel?) {
        // An empty list sends Done but does not return, so state is still updated with the mapped
        // empty list.
        if (bankAccounts.isEmpty()) {
            viewModelScope.launch { eventChannel.send(BankAccountAction.Done) }
        }
        mutableState.update {
            it.copy(
                bankAccounts = bankAccountsMapper.mapAccounts(bankAccounts, selectedAccount)
            )
        }
    }

    fun onBankAccountClick(bankAccountId: String) =
        viewModelScope.launch {
            eventChannel.send(BankAccountAction.SelectAndClose(bankAccountId))
        }

    /**
     * With no selection yet the event is Back; once an account has been chosen it is Cancel.
     */
    fun onBackClick(selectedAccount: SelveRiaBankAccountModel?) =
        viewModelScope.launch {
            eventChannel.send(
                if (selectedAccount == null) BankAccountAction.Back else BankAccountAction.Cancel
            )
        }
}
