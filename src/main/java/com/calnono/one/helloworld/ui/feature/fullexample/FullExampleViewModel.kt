/*
 * Runs the hello-world use case on demand and exposes the outcome as a state flow that starts at
 * Loading, next to a shared flow typed for global error events. getHelloWorldData builds the use
 * case's flow through the delegated safePrepare. It shows a custom loader when collection starts,
 * maps each Success or Failure result to Data or Error, and collects in viewModelScope, so the
 * work is cancelled when the view model is cleared.
 */
package com.calnono.one.helloworld.ui.feature.fullexample

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.helloworld.domain.usecase.GetHelloWorldDataUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import greetings.GreetingsState
import greetings.TransferModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class,
)
class FullExampleViewModel(
    private val delegate: SafeFlowUseCaseDelegate,
    private val getHelloWorldDataUseCase: GetHelloWorldDataUseCase,
    private val loadingViewModelManager: LoadingViewModelManager,
) : ViewModel(), SafeFlowUseCaseDelegate by delegate {
    sealed interface ErrorState {
        data class GlobalError(val error: GlobalErrorType) : ErrorState
    }

    /**
     * With default settings a MutableSharedFlow has no replay, so an event reaches only the
     * collectors that are active when it is emitted.
     */
    private val _helloWorldEvents = MutableSharedFlow<ErrorState>()
    val helloWorldEventsFlow = _helloWorldEvents.asSharedFlow()

    sealed interface UiState {
        object Loading : UiState
        data class Data(val helloWorldDataModel: TransferModel) : UiState
        data class Error(val helloWorldError: GreetingsState) : UiState
    }

    /**
     * A StateFlow needs an initial value, so the first collector sees Loading before any request
     * has run.
     */
    private val _uiState = MutableStateFlow<UiState>(UiState.Loading)
    val uiState = _uiState.asStateFlow()

    /**
     * Each call launches a separate collection and keeps no reference to earlier jobs, so repeated
     * taps can run several requests at the same time.
     */
    fun getHelloWorldData() {
        getHelloWorldDataUseCase.safePrepare(
            onGenericError = {
                _uiState.value = UiState.Loading
            }
        ).onStart {
            // Runs once per collection, before the first upstream value arrives.
            loadingViewModelManager.showCustom()
        }.onEach { result ->
            if (result is Result2.Success) {
                _uiState.value = UiState.Data(result.data)
            }
            if (result is Result2.Failure) {
                _uiState.value = UiState.Error(result.error)
            }
        }.catch {
            // catch receives exceptions thrown upstream, including any thrown inside onEach, and
            // ends the flow without rethrowing.
            loadingViewModelManager.showDelay()
        }.launchIn(viewModelScope)
    }
}
