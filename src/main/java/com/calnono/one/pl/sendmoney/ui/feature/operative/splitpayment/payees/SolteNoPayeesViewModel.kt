/*
 * Holds the state and one-off events of the split-payment payee list. showPayees either shows a
 * list handed in by the caller or, given null, fetches payees through the use case. stateFlow
 * carries the recipients and loading flag, and effects carries PayeesLoaded, Dismissed and Close
 * events for the screen.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.payees

import app.core.result.Result2
import app.presentation.splitpayment.SplitPaymentAction
import app.presentation.splitpayment.SplitPaymentRecipientsViewState
import app.sendmoney.models.PolishPayeeModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import injection.config.AppScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.sendmoney.domain.usecase.splitpayment.FetchPayeesForSplitPaymentUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
class SolteNoPayeesViewModel(
    private val fetchPayeesFroSplitPaymentUseCase: FetchPayeesForSplitPaymentUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {


    private val _stateFlow = MutableStateFlow(SplitPaymentRecipientsViewState.EMPTY)
    val stateFlow: StateFlow<SplitPaymentRecipientsViewState> get() = _stateFlow

    /**
     * Channel() with no capacity is a rendezvous channel: each send suspends until a collector of
     * effects takes it, and each event reaches only one collector.
     */
    private val _effects = Channel<SplitPaymentAction>()
    val effects: Flow<SplitPaymentAction> = _effects.receiveAsFlow()

    /**
     * Each call starts a new collection in viewModelScope, cancelled when the view model is
     * cleared; emissions that are neither Success nor Failure change nothing.
     */
    private fun loadRecipients() {
        fetchPayeesFroSplitPaymentUseCase.safePrepare(Unit)
            .onStart {
                _stateFlow.update {
                    it.copy(
                        showLoading = true
                    )
                }
            }.onEach {
                if (it is Result2.Success) {
                    val payees = it.data
                    _stateFlow.update { state ->
                        state.copy(
                            recipients = payees,
                            showLoading = false
                        )
                    }
                    _effects.send(SplitPaymentAction.PayeesLoaded(payees))

                }
                if (it is Result2.Failure) {
                    // Dismissed is sent before the loading flag is cleared, so with the rendezvous
                    // channel the loading flag stays on until the screen receives the event; on
                    // success the state is updated first.
                    _effects.send(SplitPaymentAction.Dismissed)
                    _stateFlow.update { it.copy(showLoading = false) }
                }
            }.launchIn(viewModelScope)
    }

    fun onBackClick() {
        viewModelScope.launch {
            // Close(null) leaves without a choice, while onPayeeSelected sends Close carrying the
            // payee; launch is needed because send suspends.
            _effects.send(SplitPaymentAction.Close(null))
        }
    }

    fun onPayeeSelected(payee: PolishPayeeModel) {
        viewModelScope.launch {
            _effects.send(SplitPaymentAction.Close(payee))
        }
    }

    fun showPayees(payees: List<PolishPayeeModel>?) {
        // Only null triggers a fetch: an empty list is shown as it is, and a supplied list neither
        // changes showLoading nor sends PayeesLoaded.
        if (payees == null) {
            loadRecipients()
        } else {
            _stateFlow.update { it.copy(recipients = payees) }
        }
    }

}
