/*
 * Runs signature validation for card activation and turns each result into a UiState on a shared
 * flow that the screen collects. validateSignature starts a new collection of the use case's flow
 * in viewModelScope. It shows the loader when collection starts and calls showDelay when
 * collection ends, whether it ends normally or by an exception. Results are split into successes,
 * SCA failures, other failures and thrown exceptions.
 */
package com.calnono.one.cards.ui.feature.operative.activate.signature

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.cards.domain.usecase.operative.activate.ValidateSignatureUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.model.sca.ScaErrorModel
import com.calnono.one.domain.model.sca.SignatureScaRequestModel
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import app.card2.ErrorState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import app.core.result.Result2

@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class CardActivationSignViewModel(
    private val validateSignatureUseCase: ValidateSignatureUseCase,
    private val loadingViewModelManager: LoadingViewModelManager,
    private val errorMapper: GlobalErrorMapper
) : ViewModel() {

    /**
     * This flow has no replay, so a state emitted while nothing is collecting is dropped. The
     * screen must be collecting before validateSignature is called.
     */
    private val mutableState = MutableSharedFlow<UiState>()
    val state = mutableState.asSharedFlow()

    sealed class UiState {
        object Loading : UiState()
        class ScaFailure(val error: ScaErrorModel, val description: String?) : UiState()
        class Error(val errorType: GlobalErrorType = GlobalErrorType.GENERIC_ERROR) : UiState()
    }

    /**
     * Returns the launched Job. Each call starts another independent collection, so two calls in a
     * row run at the same time.
     */
    fun validateSignature(values: List<String>) = validateSignatureUseCase.prepare(
        SignatureScaRequestModel(values)
    ).onStart {
        loadingViewModelManager.showMessage()
    }.onEach {
        if (it is Result2.Success) {
            mutableState.emit(UiState.Loading)
        }
        // Only an ErrorState.ScaError keeps its model and message; any other failure becomes an
        // Error with the default GENERIC_ERROR.
        if (it is Result2.Failure) {
            when (val error = it.error) {
                is ErrorState.ScaError -> {
                    mutableState.emit(UiState.ScaFailure(error.scaErrorModel, error.errorMessage))
                }
                else -> mutableState.emit(UiState.Error())
            }
        }
    }.onCompletion {
        loadingViewModelManager.showDelay()
    }.catch {
        // This sits after onCompletion, so it also catches exceptions thrown in onStart, onEach or
        // onCompletion. Each one is turned into an error type by errorMapper.
        mutableState.emit(UiState.Error(errorMapper.map(it)))
    }.launchIn(viewModelScope)
}
