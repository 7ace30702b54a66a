/*
 * Drives the card-block signature screen. getScaModel fetches the SCA scenario to present, and
 * validateSignature submits the entered values. Both run their use-case flows in viewModelScope
 * and publish the outcome into one shared state flow, read through uiState. Each call shows the
 * loader when it starts and calls showDelay when it ends, whether it succeeds or fails. Because a
 * StateFlow keeps its last value, a result is replayed to every new collector until resetState
 * restores IdleState.
 */
package com.calnono.one.cards.ui.feature.operative.block.signature

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cards.block.OperativeError
import app.core.result.Result2
import injection.config.AppScope
import com.calnono.one.cards.domain.usecase.operative.block.GetSignatureModelCardBlockUseCase
import com.calnono.one.cards.domain.usecase.operative.block.ValidateSignatureCardBlockUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.model.sca.ScaErrorModel
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.model.sca.SignatureScaRequestModel
import com.calnono.one.domain.usecase.flow.prepare
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Contributed to the AppScope ViewModel multibinding, so the dependency graph supplies the four
 * constructor dependencies.
 */
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class CardBlockSignViewModel(
    private val validateSignatureCardBlockUseCase: ValidateSignatureCardBlockUseCase,
    private val getSignatureModelCardBlockUseCase: GetSignatureModelCardBlockUseCase,
    private val loadingViewModelManager: LoadingViewModelManager,
    private val errorMapper: GlobalErrorMapper
) : ViewModel() {

    //region UI State
    sealed interface UiState {
        data class ScaModel(val scaScenarioModel: ScaScenarioModel) : UiState
        object SuccessState : UiState
        data class SignatureError(val type: ScaErrorModel, val description: String?) : UiState
        /**
         * The default GENERIC_ERROR is used for Result2 failures, while thrown exceptions carry
         * the type that errorMapper derives from them.
         */
        data class GlobalError(val errorType: GlobalErrorType = GlobalErrorType.GENERIC_ERROR) : UiState

        /**
         * Both the initial state and the state that resetState restores, meaning there is nothing
         * pending to render.
         */
        object IdleState : UiState
    }
    //endregion

    //region Properties
    private val mutableState = MutableStateFlow<UiState>(UiState.IdleState)
    private val state: StateFlow<UiState> = mutableState.asStateFlow()

    val uiState: StateFlow<UiState>
        get() = state
    //endregion

    //region Implementation
    fun getScaModel(): Job =
        getSignatureModelCardBlockUseCase.prepare()
            .onStart { loadingViewModelManager.showMessage() }
            .onEach { result ->
                if (result is Result2.Success) {
                    mutableState.value = UiState.ScaModel(result.data)
                }
                if (result is Result2.Failure) {
                    @Suppress("UNUSED_VARIABLE")
                    val error = result.error
                    // Any Result2.Failure from this use case becomes the generic GlobalError,
                    // whatever its error holds.
                    mutableState.value = UiState.GlobalError()
                }
            }
            .catch { exception ->
                mutableState.value = UiState.GlobalError(
                    errorMapper.map(exception)
                )
            }
            .onCompletion { loadingViewModelManager.showDelay() }
            .launchIn(viewModelScope)

    /**
     * Clears a retained result so that a screen collecting uiState again does not re-handle an old
     * SuccessState or error.
     */
    fun resetState() {
        mutableState.value = UiState.IdleState
    }

    /**
     * Each call launches a new, independent Job, so two overlapping validations both write the
     * shared state and whichever emits last wins.
     */
    fun validateSignature(values: List<String>): Job {
        return validateSignatureCardBlockUseCase.prepare(SignatureScaRequestModel(values))
            .onStart { loadingViewModelManager.showMessage() }
            .onEach { result ->
                if (result is Result2.Success) {
                    @Suppress("UNUSED_VARIABLE")
                    val data = result.data
                    mutableState.value = UiState.SuccessState
                }
                if (result is Result2.Failure) {
                    val error = result.error
                    // Only an OperativeError.ScaError becomes a SignatureError, carrying its SCA
                    // error model and its message, which may be null. Every other failure becomes
                    // the generic GlobalError, and exceptions thrown by the flow are mapped by
                    // errorMapper in catch.
                    if (error !is OperativeError.ScaError) {
                        mutableState.value = UiState.GlobalError()
                    } else {
                        mutableState.value = UiState.SignatureError(
                            error.scaErrorModel,
                            error.errorMessage
                        )
                    }
                }
            }
            .catch { exception ->
                mutableState.value = UiState.GlobalError(
                    errorMapper.map(exception)
                )
            }
            .onCompletion {
                // Runs after success, failure, a caught exception or cancellation, so every
                // showMessage from onStart is paired with showDelay.
                loadingViewModelManager.showDelay()
            }.launchIn(viewModelScope)
    }
    //endregion
}
