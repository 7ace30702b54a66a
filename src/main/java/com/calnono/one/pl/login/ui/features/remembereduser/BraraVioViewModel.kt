/*
 * Loads per-account BraraVio data into an observable UI state and sends one-off accessibility
 * error announcements. initialize() runs the use case's prepared flow in viewModelScope: onStart
 * sets loading, each result updates items or error, and completion clears loading and marks the
 * state initialized. Error callbacks from safePrepare write a BraraVioEvent into the state and may
 * also emit an event on the shared flow. showLoading() clears the initialized flag so the next
 * initialize() call fetches again.
 */
package com.calnono.one.pl.login.ui.features.remembereduser

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2
import app.braravio.model.BraraVioEvent
import injection.config.AppScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.braravio.domain.model.BraraVioSingleAccountModel
import com.calnono.one.pl.braravio.domain.usecase.GetBraraVioUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@ContributesMultibinding(
    boundType = ViewModel::class,
    scope = AppScope::class
)
class BraraVioViewModel(
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val getBraraVioUseCase: GetBraraVioUseCase
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Starts with loading true, so observers show loading before initialize() runs.
     */
    private val _uiState: MutableStateFlow<State> = MutableStateFlow(State(loading = true))
    private val uiState: StateFlow<State> = _uiState

    /**
     * No replay or buffer, so an event emitted while nothing collects getEvents() is lost.
     */
    private val _events = MutableSharedFlow<Event>()
    private val eventsFlow: SharedFlow<Event> = _events.asSharedFlow()

    data class State(
        val loading: Boolean,
        val initialized: Boolean = false,
        val braraVioNotEnabled: Boolean = false,
        val braraVioItems: List<BraraVioSingleAccountModel> = emptyList(),
        val error: BraraVioEvent? = null,
    )

    sealed interface Event {
        data class AnnounceAccessibilityError(val error: BraraVioEvent) : Event
    }

    // Announces the error only while the current state already carries one.
    private suspend fun emitAccessibilityError(error: BraraVioEvent) {
        // This runs before the caller updates the state, so the check sees the previous error, not
        // the one being reported.
        if (_uiState.value.error != null) {
            _events.emit(Event.AnnounceAccessibilityError(error))
        }
    }

    private fun emitGenericError() {
        viewModelScope.launch {
            emitAccessibilityError(BraraVioEvent.Refreshing)
            _uiState.update { it.copy(error = BraraVioEvent.Refreshing) }
        }
    }

    fun getEvents() = eventsFlow

    fun getUiState() = uiState

    fun initialize(reinitialize: Boolean = false) {
        // Skips a repeat load unless reinitialize is true or showLoading() has cleared
        // initialized.
        if (_uiState.value.initialized && !reinitialize) return
        getBraraVioUseCase.safePrepare(
            onGenericError = { emitGenericError() },
            onUnauthorized = { emitGenericError() },
            onNetworkUnavailable = {
                emitAccessibilityError(BraraVioEvent.Dismissed)
                _uiState.update { it.copy(error = BraraVioEvent.Dismissed) }
            }
        ).onStart {
            _uiState.update { it.copy(loading = true) }
        }.onEach { result ->
            if (result is Result2.Success) {
                // An empty list sets braraVioNotEnabled to true and also clears any earlier error.
                val braraVioByAccount = result.data
                _uiState.update {
                    it.copy(
                        braraVioNotEnabled = braraVioByAccount.isEmpty(),
                        braraVioItems = braraVioByAccount,
                        error = null
                    )
                }
            }
            if (result is Result2.Failure) {
                // A failure keeps the previously loaded items and only replaces the error.
                _uiState.update { it.copy(error = result.error) }
            }
        }.onCompletion { _ ->
            _uiState.update { it.copy(loading = false, initialized = true) }
        }.catch { }.launchIn(viewModelScope)
    }

    fun showLoading() {
        _uiState.update { it.copy(loading = true, initialized = false) }
    }
}
