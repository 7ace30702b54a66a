/*
 * Connects the amortization-plan filter screen to its use cases. Removing or saving a transaction
 * filter runs the matching use case in viewModelScope, and a finished save produces a
 * FilterSavedSuccess event. Two unbuffered channels, each exposed through receiveAsFlow, carry
 * one-shot events to the UI.
 */
package com.calnono.one.loans.ui.feature.amortizationplan

import app.amortization.AmortizationPlanTransactionFilterModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.loans.domain.usecase.amortizationplan.filter.RemoveAmortizationPlanTransactionFilterUseCase
import com.calnono.one.loans.domain.usecase.amortizationplan.filter.SetAmortizationPlanTransactionFilterUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class SelraZoPlanFilterViewModel(
    private val removeAmortizationPlanTransactionFilterUseCase: RemoveAmortizationPlanTransactionFilterUseCase,
    private val setAmortizationPlanTransactionFilterUseCase: SetAmortizationPlanTransactionFilterUseCase,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    sealed class FilterEvent {
        data object RemoveFilter : FilterEvent()
        data object FilterSavedSuccess : FilterEvent()
    }

    sealed class InstalmentsAction {
        data object UpdateInstalments : InstalmentsAction()
    }

    /**
     * A capacity-less Channel is a rendezvous channel: each send suspends until a collector takes
     * the value, and each value reaches only one collector.
     */
    private val updateInstalmentsChannel: Channel<InstalmentsAction> = Channel()
    val updateInstalmentsFlow: Flow<InstalmentsAction> = updateInstalmentsChannel.receiveAsFlow()
    private val filterEventsChannel: Channel<FilterEvent> = Channel()
    val filterEventsFlow: Flow<FilterEvent> = filterEventsChannel.receiveAsFlow()

    fun removeFilter() {
        // The job is bound to viewModelScope, so clearing the ViewModel cancels it. No event is
        // sent back to the UI.
        removeAmortizationPlanTransactionFilterUseCase.safePrepare().launchIn(viewModelScope)
    }

    fun saveFilter(filterModel: AmortizationPlanTransactionFilterModel) {
        // onCompletion fires when the save flow ends, and the send then suspends inside that flow
        // until filterEventsFlow is collected.
        setAmortizationPlanTransactionFilterUseCase.safePrepare(filterModel)
            .onCompletion { filterEventsChannel.send(FilterEvent.FilterSavedSuccess) }
            .launchIn(viewModelScope)
    }

    fun updateAmortizationPlanInstalments() {
        // send suspends, so it needs a coroutine. Launching here keeps this method callable from
        // non-suspending UI code.
        viewModelScope.launch {
            updateInstalmentsChannel.send(InstalmentsAction.UpdateInstalments)
        }
    }
}
