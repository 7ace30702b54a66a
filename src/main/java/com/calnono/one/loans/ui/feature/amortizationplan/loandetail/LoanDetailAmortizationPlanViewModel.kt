/*
 * Loads the selected loan's detail and lets the user rename the loan, exposing the results as
 * flows. Construction starts the detail load, which pushes each emitted value into a nullable
 * state flow that stays null until the first value arrives. setLoanAlias runs the alias use case
 * and moves uiState to Loading, then to Success or back to Idle, emitting a one-shot event for
 * each outcome. Both flows run in viewModelScope and are cancelled when the view model is cleared.
 */
package com.calnono.one.loans.ui.feature.amortizationplan.loandetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.loans.domain.usecase.newdetail.GetSelectedNewLoanDetailUseCase
import com.calnono.one.loans.domain.usecase.newdetail.SetLoanAliasUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import app.core.result.Result2 as Result
import injection.config.AppScope
/**
 * Registered in the AppScope multibinding of ViewModel types.
 */
@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class LoanDetailAmortizationPlanViewModel(
    private val getSelectedNewLoanDetailUseCase: GetSelectedNewLoanDetailUseCase,
    private val setLoanAliasUseCase: SetLoanAliasUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    override val globalErrorManager: GlobalErrorManager,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    private val loanDetailState: MutableStateFlow<GetSelectedNewLoanDetailUseCase.Output?> = MutableStateFlow(null)

    sealed interface UiState {
        data object Idle : UiState
        data object Loading : UiState
        data object Success : UiState
    }

    val loanDetailStateFlow = loanDetailState.asStateFlow()

    /**
     * With no replay or buffer, an event emitted while nobody collects is dropped, and emit
     * suspends until the current collectors receive it.
     */
    private val mutableEvents = MutableSharedFlow<AliasUpdateEvent>()

    sealed interface AliasUpdateEvent {
        data object UpdateAliasSuccessful : AliasUpdateEvent
        data object UpdateAliasFail : AliasUpdateEvent
    }

    val events: SharedFlow<AliasUpdateEvent> = mutableEvents.asSharedFlow()

    private val mutableUiState = MutableStateFlow<UiState>(value = UiState.Idle)
    val uiState = mutableUiState.asStateFlow()

    /**
     * Runs at construction, so the detail collection starts before any observer subscribes;
     * observers then read the latest value from loanDetailStateFlow.
     */
    init {
        getNewLoanDetails()
    }

    private fun getNewLoanDetails(): Job =
        getSelectedNewLoanDetailUseCase.safePrepare()
            .onEach {
                loanDetailState.emit(it)
            }.launchIn(viewModelScope)

    /**
     * Each call starts a separate job. Calls made in quick succession are neither cancelled nor
     * merged, so their state updates can interleave.
     */
    fun setLoanAlias(newLoanAlias: String): Job =
        setLoanAliasUseCase.safePrepare(
            input = newLoanAlias,
        ).onStart { mutableUiState.value = UiState.Loading }
            .onEach { result ->
                if (result is Result.Success<*>) {
                    // State is set before the event is emitted, so a collector reacting to the
                    // event already sees Success.
                    mutableUiState.value = UiState.Success
                    mutableEvents.emit(AliasUpdateEvent.UpdateAliasSuccessful)
                }
                // A result that is neither Success nor Failure changes nothing and leaves uiState
                // at Loading.
                if (result is Result.Failure<*>) {
                    mutableUiState.value = UiState.Idle
                    mutableEvents.emit(AliasUpdateEvent.UpdateAliasFail)
                }
            }
            .launchIn(viewModelScope)
}
