/*
 * Holds the screen state and one-shot navigation events for choosing a topup bank account. The
 * state starts empty and is replaced with mapped summary items each time the caller passes the
 * accounts and the current selection. Click handlers launch coroutines in the view model scope
 * that send navigation events to a channel, which the screen reads as a flow.
 */
package com.calnono.one.pl.topup.ui.feature.bankaccounts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import injection.config.AppScope
import app.topup.bankaccounts.TopupBankAccountsNavigation
import app.topup.bankaccounts.TopupBankAccountsViewState
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import topup.TopupBankAccountModel
import app.accounts2.mapper.AccountSummaryMapper

@ContributesMultibinding(
    boundType = ViewModel::class,
    scope = AppScope::class
)
class TopupBankAccountsViewModel(
    private val topupBankAccountsMapper: AccountSummaryMapper
) : ViewModel() {

    private val uiState = MutableStateFlow(TopupBankAccountsViewState.empty())
    val uiStateFlow = uiState as StateFlow<TopupBankAccountsViewState>

    /**
     * A Channel created without a capacity is a rendezvous channel, so each send suspends its
     * coroutine until a collector takes the event. receiveAsFlow hands each event to only one
     * collector.
     */
    private val events = Channel<TopupBankAccountsNavigation>()
    val eventFlow = events.receiveAsFlow()

    fun updateBankAccounts(bankAccounts: List<TopupBankAccountModel>, selectedAccount: TopupBankAccountModel?) {
        uiState.update { state ->
            state.copy(bankAccounts = topupBankAccountsMapper.toSummaryItems(bankAccounts, selectedAccount))
        }
    }

    fun onBackClick(selectedAccount: TopupBankAccountModel?) = viewModelScope.launch {
        // With no selected account, back navigation means Cancel; with a selected account, it
        // means Back.
        val navigation = if (selectedAccount == null) {
            TopupBankAccountsNavigation.Cancel
        } else {
            TopupBankAccountsNavigation.Back
        }
        events.send(navigation)
    }

    fun onBankAccountClick(bankAccountId: String) = viewModelScope.launch {
        events.send(TopupBankAccountsNavigation.SelectAndClose(bankAccountId))
    }
}
