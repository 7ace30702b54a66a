/*
 * Exposes screen state filled from getRemoveBankConfirmDataUseCase. prepareView runs that use case
 * through safePrepare, which comes by delegation from the injected SafeFlowUseCaseDelegate, and
 * maps each emitted result into state. The UI reads state as a read-only StateFlow that starts at
 * Initial.
 */
package com.calnono.one.lorroren.ui.feature.operative.removebank.confirm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import app.core.result.Result2 as Result
import app.domain.cards.CardsOperativeError
import app.lorroren.BankModel
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.lorroren.domain.usecase.operative.GetRemoveBankConfirmDataUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class RemoveBankConfirmViewModel(
    private val getRemoveBankConfirmDataUseCase: GetRemoveBankConfirmDataUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    private val mutableState = MutableStateFlow<State>(State.Initial)
    val state = mutableState.asStateFlow()

    /**
     * Each call starts a new collection in viewModelScope, which is cancelled when the view model
     * is cleared, and returns its Job. Results that are neither Success nor Failure leave state
     * unchanged.
     */
    fun prepareView() = safePrepare(getRemoveBankConfirmDataUseCase).onEach { result ->
        if (result is Result.Success) {
            mutableState.value = State.SetUp(result.data)
        }
        if (result is Result.Failure) {
            // A failure whose error is not a CardsOperativeError.ServiceError, or whose message is
            // null, still becomes a ServiceError, with an empty description.
            val error = result.error as? CardsOperativeError.ServiceError
            mutableState.value = State.ServiceError(error?.message.orEmpty())
        }
    }.launchIn(viewModelScope)

    sealed interface State {
        object Initial : State
        data class SetUp(val model: BankModel) : State
        data class ServiceError(val description: String) : State
        data class Failure(val error: String) : State
    }
}
