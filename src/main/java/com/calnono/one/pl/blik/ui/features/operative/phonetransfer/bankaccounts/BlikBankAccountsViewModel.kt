/*
 * Holds the bank-account list state for a BLIK phone-transfer screen and reports which account the
 * user taps. onBankAccountClick finds the tapped model by id and sends it as a one-off event.
 * selectBankAccount rebuilds the displayed items through the mapper and publishes them in state.
 */
package com.calnono.one.pl.blik.ui.features.operative.phonetransfer.bankaccounts

import accountselection.AccountSelectionMapper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import blik2.BlikBankAccountModel
import blikaccounts.BlikBankAccountsEvent
import blik.bankaccounts.BlikBankAccountsViewState
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class BlikBankAccountsViewModel(
    private val blikBankAccountModelsMapper: AccountSelectionMapper
) : ViewModel() {

    private val mutableStateFlow = MutableStateFlow(BlikBankAccountsViewState.empty)
    val state = mutableStateFlow as StateFlow<BlikBankAccountsViewState>

    /**
     * Channel() is a rendezvous channel, so send suspends until a collector of eventFlow takes the
     * event, and each event reaches only one collector.
     */
    private val eventChannel = Channel<BlikBankAccountsEvent>()
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * first throws NoSuchElementException inside the launched coroutine when no model has
     * accountId, so no event is sent in that case.
     */
    fun onBankAccountClick(accountId: String, bankAccounts: List<BlikBankAccountModel>) = viewModelScope.launch {
        bankAccounts.first { it.id == accountId }.also {
            eventChannel.send(BlikBankAccountsEvent.BankAccountSelected(it))
        }
    }

    fun selectBankAccount(bankAccounts: List<BlikBankAccountModel>, selectedAccount: BlikBankAccountModel) {
        // update retries the copy if state changes at the same time, so concurrent calls do not
        // lose an update.
        mutableStateFlow.update { state -> state.copy(bankAccounts = blikBankAccountModelsMapper.buildAccountItems(bankAccounts, selectedAccount)) }
    }

}
