/*
 * Loads greetings through GetGreetingsUseCase and exposes the outcome on two streams. state is a
 * StateFlow that holds Idle, Loading or GlobalError. eventsFlow is a SharedFlow of success or
 * error results. getGreetings runs the use case's flow on the IO dispatcher inside viewModelScope,
 * so the work is cancelled when the view model is cleared. The class also supplies two fixed lists
 * of dialog option buttons, and Anvil contributes it into a ViewModel multibinding in the
 * Singleton scope.
 */
package com.calnono.one.helloworld.ui.feature.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.activity.result.DrawableIds
import app.core.result.Result2 as Result
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.helloworld.ui.feature.home.usecase.GetGreetingsUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import greetings.GreetingsModel
import greetings.GreetingsState
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import listitems2.HorizontalOptionButtonItem

@ContributesMultibinding(Singleton::class, boundType = ViewModel::class)
class HomeViewModel @Inject constructor(
    private val errorMapper: GlobalErrorMapper,
    private val getGreetingsUseCase: GetGreetingsUseCase,
) : ViewModel() {

    /**
     * With no replay and no buffer, emit suspends until every current collector has taken the
     * value, and events emitted while nothing collects are lost.
     */
    private val events = MutableSharedFlow<GreetingsResult>()
    /**
     * The state starts as Idle, and because StateFlow skips values equal to the current one,
     * setting Idle twice notifies collectors only once.
     */
    private val mutableState = MutableStateFlow<ViewState>(ViewState.Idle)

    val eventsFlow = events.asSharedFlow()
    val state = mutableState.asStateFlow()

    /**
     * Each call launches a separate coroutine, so calling this twice runs two requests that both
     * write to the same state and events.
     */
    fun getGreetings() {
        // onCompletion sits above catch, so a thrown exception first sets Idle and then
        // GlobalError, leaving GlobalError in place. A normal finish leaves Idle.
        viewModelScope.launch(Dispatchers.IO) {
            // Loading while the request runs, back to Idle once it completes; failures become a global error
            getGreetingsUseCase
                .prepare(Unit)
                .onStart { mutableState.value = ViewState.Loading }
                .onCompletion { mutableState.value = ViewState.Idle }
                .catch { mutableState.value = ViewState.GlobalError(errorMapper.map(it)) }
                .collect { result ->
                    if (result is Result.Success) {
                        events.emit(GreetingsResult.Success(result.data))
                    }
                    // The two checks are independent, so a Result that is neither Success nor
                    // Failure emits no event at all.
                    if (result is Result.Failure) {
                        events.emit(GreetingsResult.Error(result.error))
                    }
                }
        }
    }

    /**
     * The getter builds a new list on every access, so a caller can change its copy without
     * affecting later reads. The order is always bottom sheet, then tooltip, then error.
     */
    val bottomDialogItems: MutableList<HorizontalOptionButtonItem>
        get() {
            val dialogsList = mutableListOf<HorizontalOptionButtonItem>()
            dialogsList.add(
                HorizontalOptionButtonItem(
                    DrawableIds.bottomSheetIcon,
                    "Bottom Sheet Dialog",
                )
            )
            dialogsList.add(
                HorizontalOptionButtonItem(
                    DrawableIds.tooltipIcon,
                    "Tooltip Dialog",
                )
            )
            dialogsList.add(
                HorizontalOptionButtonItem(
                    DrawableIds.errorIcon,
                    "Error Dialog",
                )
            )
            return dialogsList
        }

    /**
     * Like bottomDialogItems, this returns a new list each time, always with the generic dialog
     * entry before the custom one.
     */
    val genericDialogItems: MutableList<HorizontalOptionButtonItem>
        get() {
            val dialogsList = mutableListOf<HorizontalOptionButtonItem>()
            dialogsList.add(
                HorizontalOptionButtonItem(
                    DrawableIds.genericDialogIcon,
                    "Generic Dialog",
                )
            )
            dialogsList.add(
                HorizontalOptionButtonItem(
                    DrawableIds.customGenericDialogIcon,
                    "Custom Generic Dialog",
                )
            )
            return dialogsList
        }

    /**
     * Describes only loading and thrown failures. Successful data and Result failures travel on
     * eventsFlow instead.
     */
    sealed class ViewState {
        data class GlobalError(val error: GlobalErrorType) : ViewState()
        object Loading : ViewState()
        object Idle : ViewState()
    }

    /**
     * Error carries a GreetingsState taken from a Result.Failure, while exceptions thrown by the
     * flow become ViewState.GlobalError.
     */
    sealed class GreetingsResult {
        data class Success(val greetingsModel: GreetingsModel) : GreetingsResult()
        data class Error(val helloWorldError: GreetingsState) : GreetingsResult()
    }
}
