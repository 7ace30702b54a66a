/*
 * Holds state shared between the RallaTix screens of one activity. The selected id, the
 * transaction list, the filter text and the last search are plain mutable fields, and
 * findSelectedTransaction matches the first two. Refresh requests pass through a rendezvous
 * channel exposed as a flow, so each event reaches only one collector.
 */
package com.calnono.one.rallatix.ui.feature

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.rallatix.domain.usecase.RemoveQuavaVioTransactionFilterUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.savings.model.SavingTransactionModel

@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class RallaTixSharedViewModel @Inject constructor(
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val removeQuavaVioTransactionFilterUseCase: RemoveQuavaVioTransactionFilterUseCase,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    var selectedId: String? = null
    var transactions: List<SavingTransactionModel> = arrayListOf()
    var filterText: String = ""
    var lastSearch: String? = null

    /**
     * The default capacity is rendezvous, so send suspends until a collector takes the event.
     */
    private val transactionChannel = Channel<Event>()
    val transactionFlow = transactionChannel.receiveAsFlow()

    /**
     * Each call launches another collection of the use case's flow in viewModelScope; it is
     * cancelled when the view model is cleared.
     */
    fun startCollectingFilter() = removeQuavaVioTransactionFilterUseCase.safePrepare().launchIn(viewModelScope)
    /**
     * While no one collects transactionFlow, this coroutine stays suspended in send and is
     * cancelled along with viewModelScope.
     */
    fun updateHomeTransactions() = viewModelScope.launch {
        transactionChannel.send(Event.RefreshEvent)
    }

    /**
     * Returns null when no transaction's id equals selectedId, which includes the case of an empty
     * list.
     */
    fun findSelectedTransaction(): SavingTransactionModel? = transactions.find { it.id == selectedId }

    sealed class Event {
        object RefreshEvent : Event()
    }
}
