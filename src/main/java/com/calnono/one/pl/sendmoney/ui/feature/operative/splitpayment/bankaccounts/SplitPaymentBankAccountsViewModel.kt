/*
 * Holds the list state for the split payment bank account picker and turns user taps into one-off
 * navigation actions. The host pushes the accounts and the current selection in through
 * updateBankAccounts, which maps them into uiState. Back clicks and account clicks are sent as
 * SplitPaymentAction values over navigationFlow.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.bankaccounts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import injection.config.AppScope
import app.sendmoney.models.SplitPaymentBankAccountModel
import app.splitpayment.SplitPaymentAction
import app.splitpayment.SplitPaymentBankAccountsViewState
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import zus.accounts.AccountItemMapper

/**
 * Anvil contributes this class to AppScope as a multibinding whose bound type is ViewModel.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class SplitPaymentBankAccountsViewModel(
    private val splitPaymentBankAccountsMapper: AccountItemMapper
) : ViewModel() {

    /**
     * Starts at EMPTY, so collectors get a value before updateBankAccounts has run.
     */
    private val mutableUiState = MutableStateFlow(SplitPaymentBankAccountsViewState.EMPTY)
    val uiState: StateFlow<SplitPaymentBankAccountsViewState> = mutableUiState.asStateFlow()

    /**
     * A Channel created with no capacity argument is a rendezvous channel, so each send suspends
     * in its launched coroutine until a collector of navigationFlow takes the action.
     * receiveAsFlow hands each action to only one collector, and pending sends are cancelled
     * together with viewModelScope.
     */
    private val navigationChannel = Channel<SplitPaymentAction>()
    val navigationFlow = navigationChannel.receiveAsFlow()

    fun onBackClick(selectedAccount: SplitPaymentBankAccountModel?) = viewModelScope.launch {
        // With no account selected yet, the picker closes with CloseAction; once an account is
        // chosen, BackAction is sent instead.
        val action = if (selectedAccount == null) {
            SplitPaymentAction.CloseAction
        } else {
            SplitPaymentAction.BackAction
        }
        navigationChannel.send(action)
    }

    fun onBankAccountClick(accountId: String) = viewModelScope.launch {
        navigationChannel.send(SplitPaymentAction.SelectAndClose(accountId))
    }

    fun updateBankAccounts(
        bankAccounts: List<SplitPaymentBankAccountModel>,
        selectedAccount: SplitPaymentBankAccountModel?
    ) {
        // update applies the lambda atomically and may rerun it if the state changed at the same
        // moment, so mapAccounts can be called more than once. copy keeps every other field of the
        // view state.
        mutableUiState.update {
            it.copy(
                bankAccounts = splitPaymentBankAccountsMapper.mapAccounts(
                    accounts = bankAccounts,
                    selectedAccount = selectedAccount
                )
            )
        }
    }
}
