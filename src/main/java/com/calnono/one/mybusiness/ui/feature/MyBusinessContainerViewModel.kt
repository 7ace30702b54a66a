/*
 * Asks a use case whether My Business onboarding is done and turns the answer into a one-shot
 * Event, while state moves from Idle to Loaded. The screen should collect eventFlow before
 * fetching, because events has no replay or buffer, and an emit with no collector is dropped.
 */
package com.calnono.one.mybusiness.ui.feature

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.mybusiness.domain.usecase.IsMyBusinessOnBoardingCompletedUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Adds this class to the app-scope ViewModel multibinding; calls to SafeFlowUseCaseDelegate
 * members are forwarded to the injected safeFlowUseCaseDelegate.
 */
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class MyBusinessContainerViewModel(
    private val isMyBusinessOnBoardingCompletedUseCase: IsMyBusinessOnBoardingCompletedUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val loadingViewModelManager: LoadingViewModelManager,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {


    private val events = MutableSharedFlow<Event>()
    val eventFlow = events.asSharedFlow()

    private val mutableState = MutableStateFlow<UiState>(UiState.Idle)
    val state: StateFlow<UiState> = mutableState.asStateFlow()

    /**
     * Each call launches a new collection in viewModelScope and returns its Job, so two calls run
     * two checks side by side unless the caller cancels the first.
     */
    fun fetchMyBusinessOnBoardingIsCompleted(): Job {
        return isMyBusinessOnBoardingCompletedUseCase.safePrepare(
            dismissAction = {
                onDismiss()
            },
        ).onStart {
                loadingViewModelManager.showCustom()
            }.onEach { result ->
                mutableState.emit(UiState.Loaded)
                // State is already Loaded here, and later results do not notify again because a
                // StateFlow skips equal values; true maps to OnBoardingCompleted and false to
                // OnBoardingNotCompleted.
                result.onSuccess {
                    if (it) {
                        events.emit(Event.OnBoardingCompleted)
                    } else {
                        events.emit(Event.OnBoardingNotCompleted)
                    }
                }.onFailure {
                    events.emit(Event.OnBoardingCompletedError)
                }
            }.catch {
                // Only exceptions thrown upstream reach this block, not Result failures, and no
                // Event is emitted for them.
                loadingViewModelManager.showDelay()
            }.launchIn(viewModelScope)
    }

    internal fun onDismiss() {
        // emit is a suspend call, so it runs in a coroutine in viewModelScope, which is cancelled
        // if the ViewModel is cleared first.
        viewModelScope.launch { events.emit(Event.ErrorShown) }
    }

    sealed interface Event {
        data object OnBoardingCompletedError : Event
        data object OnBoardingCompleted : Event
        data object OnBoardingNotCompleted : Event
        data object ErrorShown : Event
    }

    sealed interface UiState {
        data object Loaded : UiState
        data object Idle : UiState
    }

}
