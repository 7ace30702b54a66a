/*
 * Deletes a bank entity through the delete use case, run by the delegate's safePrepare. The result
 * is reported on a shared event flow, and progress is tracked in a private state flow. removeBank
 * sets the loading state before collection begins and the finished state when collection ends. In
 * between, each result becomes a Success event or a generic GlobalError. The MutableSharedFlow has
 * no replay, so events emitted while nothing collects eventFlow are dropped.
 */
package com.calnono.one.lorroren.ui.feature.operative.removebank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2
import injection.config.AppScope
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.lorroren.domain.usecase.operative.DeleteOtherBankEntityUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class RemoveOperativeBankSharedViewModel(
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val deleteOtherBankEntityUseCase: DeleteOtherBankEntityUseCase
) : ViewModel(),
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * The error type is private and defaults to GENERIC_ERROR, which is also the value removeBank
     * passes.
     */
    sealed class SharedEvent {
        data class GlobalError(
            private val error: GlobalErrorType = GlobalErrorType.GENERIC_ERROR
        ) : SharedEvent()

        object Success : SharedEvent()
    }

    /**
     * Typed as Any and holds one of the RemoveBank state markers, starting from the initial one.
     */
    private val state: MutableStateFlow<Any> = MutableStateFlow(RemoveBankInitialState)
    private val stateFlow: StateFlow<Any> = state.asStateFlow()
    private val events = MutableSharedFlow<SharedEvent>()
    val eventFlow = events.asSharedFlow()

    /**
     * Returns nothing, so repeated calls launch parallel deletions and cannot be cancelled apart
     * from the ViewModel scope.
     */
    fun removeBank() {
        safePrepare(deleteOtherBankEntityUseCase)
            .onEach {
                when (it) {
                    is Result2.Success -> events.emit(SharedEvent.Success)
                    is Result2.Failure -> {
                        events.emit(SharedEvent.GlobalError(GlobalErrorType.GENERIC_ERROR))
                    }
                }
            }
            .onStart {
                // onStart runs before the upstream is collected, so loading always comes before
                // any result event.
                state.emit(RemoveBankLoadingState)
            }
            .onCompletion {
                // onCompletion also runs on an exception or cancellation, so the finished state
                // follows even a failed or abandoned run.
                state.emit(RemoveBankFinishedState)
            }
            .launchIn(viewModelScope)
    }
}
