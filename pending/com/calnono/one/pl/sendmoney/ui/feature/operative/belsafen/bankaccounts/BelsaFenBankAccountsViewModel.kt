/*
 * Holds the state of the bank-account selection screen and sends one-off actions. The state starts
 * empty, and onStart replaces it with the mapper's selectable models. Clicks and an empty account
 * list are turned into actions that go through a channel, which the UI reads as events.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.belsafen.bankaccounts

import app.sendmoney.charity.BelsaFenAction
import app.sendmoney.charity.BelsaFenBankAccountsViewState
import injection.config.AppScope as b_2
import app.transfer.accounts.AccountSelectableMapper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import elrara.BelsaFenBankAccountModel

/**
 * Adds this view model to the ViewModel multibinding in the b_2 scope.
 */
@ContributesMultibinding(
    scope = b_2::class,
    boundType = ViewModel::class
)
class BelsaFenBankAccountsViewModel constructor(
    private val belsaFenBankAccountsMapper: AccountSelectableMapper
) : ViewModel() {

    private val mutableState: MutableStateFlow<BelsaFenBankAccountsViewState> =
        MutableStateFlow(BelsaFenBankAccountsViewState.empty())
    val state: StateFlow<BelsaFenBankAccountsViewState> = mutableState

    /**
     * Channel() is a rendezvous channel: send suspends until a collector takes the action, so each
     * send runs inside viewModelScope.launch. With receiveAsFlow, each action reaches only one
     * collector.
     */
    private val eventChannel = Channel<BelsaFenAction>()
    val events: Flow<BelsaFenAction> = eventChannel.receiveAsFlow()

    fun onBankAccountClick(accountId: String) = viewModelScope.launch {
        eventChannel.send(BelsaFenAction.SelectBankAccount(accountId))
    }

    fun onStart(
        bankAccounts: List<BelsaFenBankAccountModel>,
        selectedAccount: BelsaFenBankAccountModel
    ) {
        // For an empty list, LoadBankAccounts is requested, and the update below still runs and
        // maps the empty list.
        if (bankAccounts.isEmpty()) {
            viewModelScope.launch {
                eventChannel.send(BelsaFenAction.LoadBankAccounts)
            }
        }
        mutableState.update { currentState ->
            currentState.copyWithBankAccounts(belsaFenBankAccountsMapper.toSelectableModels(bankAccounts, selectedAccount))
        }
    }
}
