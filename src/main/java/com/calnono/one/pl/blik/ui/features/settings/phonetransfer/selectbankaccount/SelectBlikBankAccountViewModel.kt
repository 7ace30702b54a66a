/*
 * Backs the bank account picker. updateBankAccounts stores the raw account models and publishes
 * mapper-built list items, with the current choice marked, into state. onAccountClick finds the
 * clicked model in the stored list by id and emits SelectAccount and then Default on a channel.
 * updateBankAccounts must run before any click, or reading the lateinit list throws inside the
 * launched coroutine.
 */
package com.calnono.one.pl.blik.ui.features.settings.phonetransfer.selectbankaccount

import accountselection2.AccountSelectionState
import injection.config.AppScope
import accountselection.AccountSelectionMapper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import blik.SelectBlikBankAccountViewState
import blik2.BlikBankAccountModel
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@ContributesMultibinding(
    boundType = ViewModel::class,
    scope = AppScope::class
)
class SelectBlikBankAccountViewModel(
    private val blikBankAccountModelsMapper: AccountSelectionMapper
) : ViewModel() {

    private val mutableState = MutableLiveData(SelectBlikBankAccountViewState.empty())
    val state
        get() = mutableState as LiveData<SelectBlikBankAccountViewState>

    private val eventChannel = Channel<AccountSelectionState>()
    val events
        get() = eventChannel.receiveAsFlow()

    private lateinit var bankAccounts: List<BlikBankAccountModel>

    /**
     * An id that is absent from the stored list makes first throw NoSuchElementException.
     */
    fun onAccountClick(accountId: String) =
        viewModelScope.launch {
            val selectedAccount = bankAccounts.first { it.id == accountId }
            eventChannel.send(AccountSelectionState.SelectAccount(selectedAccount))
            // Because the channel is rendezvous, this send waits until the collector has taken
            // SelectAccount. The stream then settles on Default.
            eventChannel.send(AccountSelectionState.Default)
        }

    fun updateBankAccounts(bankAccounts: List<BlikBankAccountModel>, selectedAccount: BlikBankAccountModel) {
        this.bankAccounts = bankAccounts
        // Only bankAccounts is replaced; the other view state fields carry over.
        mutableState.value =
            mutableState.value?.copy(
                bankAccounts = blikBankAccountModelsMapper.buildAccountItems(bankAccounts, selectedAccount)
            )
    }
}
