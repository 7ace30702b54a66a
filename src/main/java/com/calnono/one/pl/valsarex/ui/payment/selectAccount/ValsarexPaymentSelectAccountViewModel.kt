/*
 * Loads payable accounts through a use case, marks which one is selected, and sends the result to
 * the screen as a ViewState through a channel that is read as a flow. Callers set the selected
 * account first and then call getAccounts. Collectors of stateFlow receive AccountsGetComplete on
 * success or Idle on failure.
 */
package com.calnono.one.pl.valsarex.ui.payment.selectAccount

import app.account.selection.AvailableAccountItem
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.pl.valsarex.domain.usecase.GetAccountsForPaymentUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.core.result.Result2

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
internal class ValsarexPaymentSelectAccountViewModel @Inject constructor(private val getAccountsForPaymentUseCase: GetAccountsForPaymentUseCase) :
    ViewModel() {
    private var selectedAccount: String? = null
    /**
     * A channel made with no capacity argument is a rendezvous: each send suspends until a
     * stateFlow collector takes the value. Each state reaches only one collector.
     */
    private val stateChannel = Channel<ViewState>()
    val stateFlow: Flow<ViewState>
        get() = stateChannel.receiveAsFlow()

    /**
     * The selection is read only while results are mapped, so it must be set before getAccounts
     * emits.
     */
    fun setSelectedAccount(account: String?) {
        selectedAccount = account
    }

    fun getAccounts() {
        // The 16 is passed to prepare unchanged. Every emission is handled, and each call to
        // getAccounts starts another collection in viewModelScope.
        getAccountsForPaymentUseCase.prepare(16)
            .onEach {
                if (it is Result2.Success) {
                    val accounts =
                        it.data.map { account ->
                            AvailableAccountItem(
                                accountId = account.id,
                                accountName = account.name,
                                accountNumber = account.number,
                                accountAvailableValue = account.availableFunds,
                                isSelected =
                                    if (selectedAccount == null) {
                                        account.isDefault
                                    } else {
                                        // Match the selected account by its last four digits
                                        account.number.takeLast(4) ==
                                            selectedAccount?.takeLast(4)
                                    }
                            )
                        }
                    // The send runs in its own coroutine, so handling the result does not wait for
                    // a collector. With no collector, the send stays suspended until
                    // viewModelScope is cancelled.
                    viewModelScope.launch {
                        stateChannel.send(ViewState.AccountsGetComplete(accounts))
                    }
                }
                if (it is Result2.Failure) {
                    viewModelScope.launch {
                        stateChannel.send(ViewState.Idle)
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    sealed class ViewState {
        object Idle : ViewState()
        data class AccountsGetComplete(val items: List<AvailableAccountItem>) : ViewState()
    }
}
