/*
 * Runs the confirmation step of a PSP alias update. onConfirmationClick collects
 * UpdatePspAliasUseCase's flow in viewModelScope and raises the loading flag in state for the life
 * of that collection. Each outcome becomes an ErrorEffect sent over a channel that the screen
 * reads through events. A Success result gives Reset. A Failure whose error is BlikSubmitDone
 * gives Dismiss, and any other Failure gives a generic error. A thrown exception is logged and
 * turned into an error type by GlobalErrorMapper.
 */
package com.calnono.one.pl.blik.ui.features.settings.phonetransfer.jalrotia

import jalrotia.JalroTiaViewState
import injection.config.AppScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2 as Result
import app.logging4.Logger2 as Logger
import blik2.BlikSubmitState
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.pl.blik.domain.usecase.UpdatePspAliasUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import error.state.ErrorEffect
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import util.extensions.logTag

/**
 * Adds this class to the AppScope multibinding of ViewModel types, so it is built through
 * dependency injection rather than constructed by the screen.
 */
@ContributesMultibinding(
    boundType = ViewModel::class,
    scope = AppScope::class
)
class JalroTiaViewModel(
    private val updatePspAliasUseCase: UpdatePspAliasUseCase,
    private val globalErrorMapper: GlobalErrorMapper,
) : ViewModel() {
    
    private val mutableState = MutableLiveData(JalroTiaViewState.EMPTY)
    val state
        get() = mutableState as LiveData<JalroTiaViewState>

    /**
     * A Channel() built with no arguments is a rendezvous channel, so send suspends until a
     * collector takes the event. receiveAsFlow hands each event to only one collector.
     */
    private val eventChannel = Channel<ErrorEffect>()
    val events
        get() = eventChannel.receiveAsFlow()
    
    private fun handleError(error: BlikSubmitState) {
        sendEvent(
            event =  when (error) {
                is BlikSubmitState.BlikSubmitDone -> ErrorEffect.Dismiss
                else -> ErrorEffect.ShowError(GlobalErrorType.GENERIC_ERROR)
            }
        )
    }

    /**
     * Sends from a new coroutine so callers such as the flow operators never suspend waiting for
     * the UI to collect.
     */
    private fun sendEvent(event: ErrorEffect) {
        viewModelScope.launch {
            eventChannel.send(event)
        }
    }
    
    fun onConfirmationClick(accountNumber: String, authorizationCode: String) {
        updatePspAliasUseCase.prepare(
            UpdatePspAliasUseCase.Input(
                accountNumber = accountNumber,
                authorizationCode = authorizationCode
            )
        ).onStart {
            // The ?.copy keeps other fields. If the state value were null, it would stay null and
            // loading would not be shown.
            mutableState.value = mutableState.value?.copy(loading = true)
        }.onEach { result ->
            if (result is Result.Success) {
                sendEvent(ErrorEffect.Reset)
            }

            if (result is Result.Failure){
                handleError(result.error)
            }

        }.catch { exception ->
            Logger.logAny(this.logTag(), exception)
            val errorType = globalErrorMapper.map(exception)
            sendEvent(ErrorEffect.ShowError(errorType))
        }.onCompletion {
            // onCompletion runs after normal completion, after catch has handled an exception, and
            // on cancellation, so the loading flag is cleared in every case.
            mutableState.value = mutableState.value?.copy(loading = false)
        }.launchIn(viewModelScope)
    }
}
