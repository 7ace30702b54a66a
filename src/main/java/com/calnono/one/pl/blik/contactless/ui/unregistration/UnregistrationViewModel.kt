/*
 * Unregisters the alias once, as soon as the view model is created, and exposes the progress to
 * the UI as a state flow. The use case flow has a 30-second timeout. A success result moves the
 * state to Success. Failure results, timeouts and thrown errors all go through onError. Errors
 * show ErrorTryAgain until three attempts have been made, after which Error is final.
 */
package com.calnono.one.pl.blik.contactless.ui.unregistration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.pl.blik.contactless.ui.extensions.logMessage
import com.calnono.one.pl.contactlesspayment.blik.domain.usecase.UnregisterAliasUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.timeout
import app.logging3.Logger2 as Logger
import app.core.result.Result2 as Result
import util.extensions.logTag
import kotlin.time.Duration.Companion.seconds

@ContributesMultibinding(AppScope::class, ViewModel::class)
class UnregistrationViewModel(
    private val unregisterAliasUseCase: UnregisterAliasUseCase,
) : ViewModel() {

    /**
     * Starts at 1 for the attempt launched in init. Only retry raises it, so it never exceeds
     * MAX_ATTEMPTS.
     */
    private var attempts = 1
    private val mutableState = MutableStateFlow<UiState>(UiState.InProgress)
    val state = mutableState.asStateFlow()

    init {
        unregisterAlias()
    }

    private fun unregisterAlias() {
        with(unregisterAliasUseCase) {
            // Each call collects a fresh flow in viewModelScope, so clearing the view model
            // cancels it. onStart resets the state to InProgress on retries.
            prepare(Unit)
                .timeout(TIMEOUT)
                .onStart { mutableState.emit(UiState.InProgress) }
                .onEach {
                    when (it) {
                        is Result.Success -> onSuccess()
                        is Result.Failure -> onError(null)
                    }
                }
                .catch { onError(it) }
                .launchIn(viewModelScope)
        }
    }

    private suspend fun onSuccess() {
        Logger.logInfo("${logTag()}: Successful unregister alias")
        mutableState.emit(UiState.Success)
    }

    private suspend fun onError(throwable: Throwable?) {
        Logger.logError(logTag(), "Failed unregister alias", throwable)
        emitError()
    }

    private suspend fun emitError() {
        // Failures on attempts 1 and 2 emit ErrorTryAgain, and a failure on attempt 3 emits Error.
        if (attempts < MAX_ATTEMPTS) mutableState.emit(
            UiState.ErrorTryAgain
        ) else mutableState.emit(UiState.Error)
    }

    fun retry() {
        // At 3 attempts retry does nothing, which matches the final Error state.
        if (attempts < MAX_ATTEMPTS) {
            attempts++
            unregisterAlias()
        }
    }

    sealed interface UiState {
        data object InProgress : UiState
        data object Success : UiState
        data object ErrorTryAgain : UiState
        data object Error : UiState
    }

    companion object {
        private val TIMEOUT = 30.seconds
        private const val MAX_ATTEMPTS = 3
    }
}
