/*
 * Holds the accounts container's transaction filter and exposes four one-shot event streams, each
 * a flow over a private channel. Use cases are wrapped by the delegate's safePrepare and collected
 * in viewModelScope, so their work ends when the view model is cleared. The filter field is shared
 * state: resetFilter replaces it and then calls saveFilter, which persists whatever it holds and
 * emits FilterSavedSuccess when the save flow ends.
 */
package com.calnono.one.accounts.ui.feature

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.accounts.domain.model.filter.AccountTransactionFilterModel
import com.calnono.one.accounts.domain.model.filter.AccountTransactionTypeFilter
import com.calnono.one.accounts.domain.navigation.AccountAccessType
import com.calnono.one.accounts.domain.usecase.RemoveAccountTransactionFilterUseCase
import com.calnono.one.accounts.domain.usecase.filter.SetAccountTransactionFilterUseCase
import com.calnono.one.domain.common.accesstype.GetAccessTypeUseCase
import com.calnono.one.domain.common.tracker.TrackerTag
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.product.ProductContext
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
class AccountsContainerViewModel (
    private val removeAccountTransactionFilterUseCase: RemoveAccountTransactionFilterUseCase,
    private val setAccountTransactionFilterUseCase: SetAccountTransactionFilterUseCase,
    private val getAccountsAccessTypeUseCase: GetAccessTypeUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val accountsProductContext: ProductContext
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * saveFilter does nothing while this is null.
     */
    var filter: AccountTransactionFilterModel? = null

    /**
     * These are rendezvous channels: each send suspends until a collector takes the event, and
     * receiveAsFlow gives each event to only one collector, with no replay for collectors that
     * start later.
     */
    private val transactionsChannel = Channel<TransactionsEvent>()
    val transactionsFlow = transactionsChannel.receiveAsFlow()
    private val filterSavedChannel = Channel<FilterEvent>()
    val filterSavedFlow = filterSavedChannel.receiveAsFlow()
    private val scaDialogChannel = Channel<ScaEvent>()
    val scaDialogFlow = scaDialogChannel.receiveAsFlow()
    private val accessTypeChannel = Channel<AccountsContainerEvent>()
    val accessTypeFlow = accessTypeChannel.receiveAsFlow()

    var trackerMetric: String = TrackerTag.AppInterface.PERSONAL.metric

    /**
     * An emission that is not an AccountAccessType is forwarded as OnAccessType(null) instead of
     * failing the cast.
     */
    fun getAccessType() {
        safePrepare(getAccountsAccessTypeUseCase)
            .onEach {
                accessTypeChannel.send(AccountsContainerEvent.OnAccessType(it as? AccountAccessType))
            }
            .launchIn(viewModelScope)
    }

    /**
     * The default filter keeps only withholdings and is saved at once, so a FilterSavedSuccess
     * event follows.
     */
    fun resetFilter() {
        filter = AccountTransactionFilterModel(
            accountTransactionTypeFilter = AccountTransactionTypeFilter(
                type = AccountTransactionTypeFilter.Type.WITHHOLDINGS
            )
        )
        saveFilter()
    }

    /**
     * Only the use case's side effect matters here; no event is sent.
     */
    fun removeFilter() {
        safePrepare(removeAccountTransactionFilterUseCase).launchIn(viewModelScope)
    }

    /**
     * With filter null, nothing is saved and no event is sent.
     */
    fun saveFilter() {
        filter?.let { filter ->
            safePrepare(setAccountTransactionFilterUseCase, filter)
                .onCompletion { filterSavedChannel.send(FilterEvent.FilterSavedSuccess) }
                .launchIn(viewModelScope)
        }
    }

    fun selectProduct(productContext: ProductContext.Type) {
        // The injected ProductContext is changed in place, and no event is emitted.
        accountsProductContext.type = productContext
    }

    fun showScaDialog() {
        // The send runs in its own coroutine because it suspends until the event is collected.
        viewModelScope.launch {
            scaDialogChannel.send(ScaEvent.ScaDialog)
        }
    }

    fun showScaLockedDialog() {
        viewModelScope.launch {
            scaDialogChannel.send(ScaEvent.ScaLockedDialog)
        }
    }

    fun updateHomeTransactions() {
        viewModelScope.launch {
            transactionsChannel.send(TransactionsEvent.UpdateTransactions)
        }
    }

    sealed class TransactionsEvent {
        data object UpdateTransactions: TransactionsEvent()
    }

    sealed class FilterEvent {
        data object FilterSavedSuccess : FilterEvent()
    }

    sealed class ScaEvent {
        data object ScaDialog : ScaEvent()
        data object ScaLockedDialog : ScaEvent()
    }

    sealed class AccountsContainerEvent {
        /**
         * Nullable because getAccessType sends null when an emission is not an AccountAccessType.
         */
        data class OnAccessType(val accessType: AccountAccessType?) : AccountsContainerEvent()
    }
}
