/*
 * Drives the amortization confirmation screen from the DalroTorState kept in the shared Store.
 * InfoWrapperDelegate reads that state from the store, and the view model turns it into the
 * initial view state once. A ContinueButtonClicked intent runs ConfirmDalroTorUseCase with the
 * stored amortization type and amount. Each stage of that run is sent as a one-shot
 * ConfirmationResult on eventsFlow. With no stored state, the screen starts from a default view
 * state and confirming does nothing.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor.compose.confirmation

import loans.ui.dalrotor.DalroTorState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.loans.domain.usecase.operative.dalrotor.ConfirmDalroTorUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import app.loans.signature.ConfirmRequest
import app.core.result.Result2 as Result
import app.store.Store
import app.store.StoreHolder

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class DalroTorConfirmationComposeViewModel(
    private val confirmDalroTorUseCase: ConfirmDalroTorUseCase,
    private val errorMapper: GlobalErrorMapper,
    private val sharedDataInterface: Store,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
) : ViewModel(),
    StoreHolder,
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    override val store: Store
        get() = sharedDataInterface

    /**
     * Each read queries the store again and yields null while nothing is stored.
     */
    private var infoWrapper: DalroTorState? by InfoWrapperDelegate()
    /**
     * This value is computed once at construction, so later changes in the store do not update
     * state.
     */
    private val mutableState = MutableStateFlow(
        infoWrapper?.buildConfirmation() ?: DalroTorConfirmationViewState()
    )
    val state: StateFlow<DalroTorConfirmationViewState> = mutableState.asStateFlow()

    /**
     * There is no replay or buffer, so an event emitted while nothing collects eventsFlow is lost,
     * and emit waits for active collectors.
     */
    private val events: MutableSharedFlow<ConfirmationResult> = MutableSharedFlow()
    val eventsFlow: SharedFlow<ConfirmationResult> = events.asSharedFlow()

    private fun confirm() {
        infoWrapper?.let {
            // catch sits after onCompletion, so Loading(false) is sent whether the run ends
            // normally or fails. A successful run gives Loading(true), ConfirmationSuccess,
            // Loading(false). A thrown error gives Loading(true), Loading(false),
            // ConfirmationGlobalError. Each click starts another collection.
            confirmDalroTorUseCase.safePrepare(
                ConfirmDalroTorUseCase.Input(
                    ConfirmRequest(
                        type = it.amortizationType,
                        amount = it.amount.value
                    )
                )
            )
                .onEach { result ->
                    if (result is Result.Success) {
                        events.emit(ConfirmationResult.ConfirmationSuccess(result.data))
                    }

                    if (result is Result.Failure) {
                        events.emit(ConfirmationResult.ConfirmationError(result.error))
                    }
                }
                .onStart { events.emit(ConfirmationResult.ConfirmationLoading(true)) }
                .onCompletion { events.emit(ConfirmationResult.ConfirmationLoading(false)) }
                .catch { throwable ->
                    events.emit(ConfirmationResult.ConfirmationGlobalError(errorMapper.map(throwable)))
                }
                .launchIn(viewModelScope)
        }
    }

    fun onEvent(event: ConfirmationIntent) {
        when (event) {
            is ConfirmationIntent.ContinueButtonClicked -> confirm()
        }
    }
}
