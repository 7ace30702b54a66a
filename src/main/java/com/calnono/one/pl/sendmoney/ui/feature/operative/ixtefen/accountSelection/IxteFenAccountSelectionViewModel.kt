/*
 * Holds the account list for the selection screen. onStart maps the given accounts into state and
 * reports an empty list as a one-off event on a separate flow.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.accountSelection

import injection.config.AppScope as b_2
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
import app.accounts.mapping2.AccountItemMapper
import ixtefen.AccountSelectionState
import ixtefen.IxteFenAccountSelectionViewState
import transfer.IxteFenBankAccountModel as TransferBankAccountModel

@ContributesMultibinding(boundType = ViewModel::class, scope = b_2::class)
class IxteFenAccountSelectionViewModel(private val bankAccountsMapper: AccountItemMapper) : ViewModel(){
    /**
     * This is a getter, not an initializer, so mutableState is read on access, after the field
     * below is set, and consumers get a read-only view.
     */
    val state: StateFlow<IxteFenAccountSelectionViewState>
    get() = mutableState
    private val mutableState = MutableStateFlow(IxteFenAccountSelectionViewState.emptyState())
    /**
     * A default rendezvous channel: send waits for a collector, and receiveAsFlow hands each event
     * to a single collector once.
     */
    private val eventChannel = Channel<AccountSelectionState>()
    val events: Flow<AccountSelectionState> = eventChannel.receiveAsFlow()

    fun onStart(
        bankAccounts: List<TransferBankAccountModel>,
        selectedAccount: TransferBankAccountModel,
    ) {
        // send suspends, hence the launch, which waits until collection starts or viewModelScope
        // is cancelled. State is still updated below with the mapped empty list.
        if (bankAccounts.isEmpty()) viewModelScope.launch { eventChannel.send(AccountSelectionState.Empty) }
        mutableState.update {
            it.copy(bankAccounts = bankAccountsMapper.toAccountItems(
                accounts = bankAccounts,
                selectedAccount = selectedAccount))
        }
    }
}
