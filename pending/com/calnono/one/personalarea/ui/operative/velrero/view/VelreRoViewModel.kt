/*
 * Drives a form that replaces a current value with a new one. Length callbacks set two validity
 * flags that enable or disable the submit button. validateAndChange runs ordered checks and emits
 * the first failing error on the shared event flow. If every check passes, executeVelreRo starts
 * the use case flow in viewModelScope. Each result becomes a Success or Error event, a loading
 * message is shown when the flow starts, and showDelay runs if the flow throws.
 */
package com.calnono.one.personalarea.ui.operative.velrero.view

import injection.config.AppScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.core.result.Result2 as Result
import app.magic.MagicError
import app.resources5.LocalizedStrings
import resources.StringIds

import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.personalarea.domain.velrero.usecase.VelreRoUseCase
import com.calnono.one.personalarea.domain.velrero.usecase.ExecuteVelreRoUseCase
import com.calnono.one.personalarea.ui.operative.velrero.model.VelreRoButtonType
import com.squareup.anvil.annotations.ContributesMultibinding

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import magic.config.InputConfig

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class VelreRoViewModel(
    private val coreConfig: InputConfig.Input,
    private val loadingManager: LoadingViewModelManager,
    private val safeFlowDelegate: SafeFlowUseCaseDelegate,
    private val velreRoUseCase: VelreRoUseCase,
    private val executeVelreRoUseCase: ExecuteVelreRoUseCase,
    private val stringLoader: LocalizedStrings
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowDelegate {

    /**
     * Starts DISABLED, so the button stays off until both length callbacks report valid lengths.
     */
    private val _buttonType = MutableStateFlow(VelreRoButtonType.DISABLED)
    val buttonType: StateFlow<VelreRoButtonType> = _buttonType.asStateFlow()

    /**
     * No replay or buffer is configured, so emit suspends until current collectors receive the
     * event, and an event emitted with no collector is dropped.
     */
    private val _events = MutableSharedFlow<VelreRoEvent>()
    val events = _events.asSharedFlow()

    /**
     * Each flag stays false until its callback reports a length of at least coreConfig.minLength.
     */
    private var currentMagicValid = false
    private var newMagicValid = false

    /**
     * Runs ExecuteVelreRoUseCase directly, without the checks done in validateAndChange.
     */
    fun execute(currentMagic: String, newMagic: String) {
        val input = ExecuteVelreRoUseCase.Input(currentMagic, newMagic)
        executeVelreRoUseCase.safePrepare(input)
            .onEach { result ->
                when (result) {
                    is Result.Success -> _events.emit(VelreRoEvent.Success(result.data))
                    is Result.Failure -> _events.emit(VelreRoEvent.Error(result.error))
                }
            }
            .onStart {
                // onStart runs before the upstream flow is collected, so the loading message
                // appears before the use case produces a result.
                loadingManager.showMessage(stringLoader.getString(StringIds.loadingMessage))
            }
            .catch {
                // catch handles only exceptions thrown above it in the chain, including in onEach
                // and onStart, and emits no event for them.
                loadingManager.showDelay()
            }
            .launchIn(viewModelScope)
    }

    private fun executeVelreRo(currentMagic: String, newMagic: String) {
        // Unlike execute, this passes onGenericError, which calls showDelay and emits a CodedError
        // event.
        velreRoUseCase.safePrepare(
            VelreRoUseCase.Input(currentMagic, newMagic),
            onGenericError = {
                loadingManager.showDelay()
                _events.emit(VelreRoEvent.Error(MagicError.CodedError()))
            }
        )
            .onEach { result ->
                when (result) {
                    is Result.Success -> _events.emit(VelreRoEvent.Success(result.data))
                    is Result.Failure -> _events.emit(VelreRoEvent.Error(result.error))
                }
            }
            .onStart {
                loadingManager.showMessage(stringLoader.getString(StringIds.loadingMessage))
            }
            .catch {
                loadingManager.showDelay()
            }
            .launchIn(viewModelScope)
    }

    /**
     * Launches a coroutine because emit suspends and validateAndChange is not a suspend function.
     */
    private fun emitError(event: VelreRoEvent) {
        viewModelScope.launch {
            _events.emit(event)
        }
    }

    private fun updateButtonState() {
        // The when yields ENABLED only when both flags are true and null otherwise, and the elvis
        // operator turns null into DISABLED.
        _buttonType.value =
            when {
                currentMagicValid && newMagicValid -> VelreRoButtonType.ENABLED
                else -> null
            } ?: VelreRoButtonType.DISABLED
    }

    fun onCurrentMagicLengthChanged(length: Int) {
        // With a minLength of 8, a length of 7 sets the flag false and a length of 8 sets it true.
        currentMagicValid = length >= coreConfig.minLength
        updateButtonState()
    }

    fun onNewMagicLengthChanged(length: Int) {
        newMagicValid = length >= coreConfig.minLength
        updateButtonState()
    }

    /**
     * Validate the given arguments
     */
    fun validateAndChange(currentMagic: String, newMagic: String, newMagicRepeat: String) {
        // Only the first failing check emits. For example, if the current value fails
        // formatPattern and the new entries also differ, only CurrentMagicRequirementsError is
        // sent.
        when {
            !coreConfig.formatPattern.matching(currentMagic) ->
                emitError(VelreRoEvent.Error(MagicError.CurrentMagicRequirementsError))

            newMagic != newMagicRepeat -> emitError(
                VelreRoEvent.Error(
                    MagicError.NewMagicMismatchingError
                )
            )

            // This check and the pattern check both emit NewMagicRequirementsError, so the event
            // does not show which rule failed.
            currentMagic == newMagic -> emitError(
                VelreRoEvent.Error(
                    MagicError.NewMagicRequirementsError
                )
            )

            !coreConfig.pattern.matching(newMagic) -> emitError(
                VelreRoEvent.Error(
                    MagicError.NewMagicRequirementsError
                )
            )

            else -> executeVelreRo(currentMagic, newMagic)
        }
    }

}
