/*
 * Runs the alias unregister use case for one recurring payment and exposes its progress as a
 * RequestState flow that the fragment observes. The state starts at InProgress, is set to
 * InProgress again when a request starts, and becomes Success or Failure for each result emitted.
 */
package com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.unregisteralias

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.domain.usecase.recurringpayments.UnregisterRecurringPaymentAliasUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import transactionhistory.toSummary
import com.dorrebex.android.toolkit.operations.onFailure
import app.core.result.onSuccess
import blik.recurring.BlikRecurringPaymentId
import injection.config.AppScope
import app.state2.RequestState

@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class UnregisterRecurringPaymentViewModel(
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val unregisterRecurringPaymentAliasUseCase: UnregisterRecurringPaymentAliasUseCase
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    private val _uiState: MutableStateFlow<RequestState> = MutableStateFlow(RequestState.InProgress)
    val uiState: StateFlow<RequestState> = _uiState.asStateFlow()

    /**
     * A null id sets Failure at once without calling the use case; otherwise each call launches a
     * separate collection in viewModelScope, which is cancelled when the view model is cleared.
     */
    fun unregisterRecurringPaymentAlias(recurringPaymentId: BlikRecurringPaymentId?) {
        recurringPaymentId
            ?.let {
                // The id is converted with toSummary before it is passed to safePrepare, which
                // comes from the delegated SafeFlowUseCaseDelegate.
                unregisterRecurringPaymentAliasUseCase.safePrepare(it.toSummary())
                    .onStart { _uiState.value = RequestState.InProgress }
                    .onEach { result ->
                        result.onSuccess { _uiState.value = RequestState.Success }
                        result.onFailure { _uiState.value = RequestState.Failure }
                    }.launchIn(viewModelScope)
            }
            // Without an id there is nothing to unregister
            ?: run { _uiState.value = RequestState.Failure }
    }
}
