/*
 * Loads the pending challenges through a use case and publishes the outcome as a state flow, with
 * global error events on a separate shared flow. getChallenges runs the use-case chain in
 * viewModelScope. Generic and network errors become events, a non-empty success becomes OapStart,
 * an empty success or a failure becomes OapEnded, and an exception resets the state to Idle. As a
 * StepperViewModel it also supplies the step end causes and a back rule that allows returning only
 * to MailboxItemContract steps.
 */
package com.calnono.one.pl.oap.ui

import app.actions2.Cancel as CancelAction
import app.actions2.DismissAction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.oap.domain.usecase.GetPolandOapChallengesUseCase
import com.calnono.one.pl.oap.ui.controller.OapController
import com.calnono.one.stepper.controller.StepperViewModel
import com.calnono.one.storage.oap.OapState
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.mailbox.contract.MailboxItemContract
import login.pin.PinData
import app.core.result.Result2 as Result
import app.stepper.StepCause
import app.stepper.implementsInterface

/**
 * Anvil adds this class to the app-scope multibinding of ViewModel.
 */
@ContributesMultibinding(
    scope = injection.config.AppScope::class,
    boundType = ViewModel::class
)
/**
 * Kotlin interface delegation forwards every SafeFlowUseCaseDelegate member to the injected
 * instance.
 */
class PolandOapViewModel(
    private val getChallengesUseCase: GetPolandOapChallengesUseCase,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
) : StepperViewModel(),
    OapController,
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * No replay and no buffer: an event emitted while nothing collects is lost, and with
     * collectors emit suspends until they receive it.
     */
    private val sharedEvents = MutableSharedFlow<OapGlobalError>()
    /**
     * StateFlow starts at Idle and skips a value equal to the current one, so a second identical
     * OapEnded is not re-delivered.
     */
    private val mutableState = MutableStateFlow<ViewState>(ViewState.Idle)

    val events: Flow<OapGlobalError> = sharedEvents.asSharedFlow()
    val state: StateFlow<ViewState> = mutableState.asStateFlow()

    fun getChallenges() {
        // Each call launches a separate collection, so two calls run side by side and both write
        // the same state.
        getChallengesUseCase.safePrepare(
            onGenericError = {
                sharedEvents.emit(OapGlobalError(GlobalErrorType.GENERIC_ERROR))
            },
            onNetworkUnavailable = {
                sharedEvents.emit(OapGlobalError(GlobalErrorType.NETWORK_UNAVAILABLE))
            }
        ).onEach { challenges ->
            when (challenges) {
                is Result.Success -> {
                    // No pending challenges ends the flow right away
                    if (challenges.data.isEmpty()) {
                        mutableState.value = ViewState.OapEnded(OapState.Empty)
                    } else {
                        mutableState.value = ViewState.OapStart(challenges.data)
                    }
                }

                is Result.Failure -> {
                    // A failure result only changes the state; unlike the error callbacks above,
                    // it emits no event.
                    mutableState.value = ViewState.OapEnded(OapState.OapFailure())
                }
            }
        }.catch {
            // Exceptions from the chain above, including onEach, land here and return the screen
            // to Idle even after OapStart was shown.
            mutableState.value = ViewState.Idle
        }.launchIn(viewModelScope)
    }

    /**
     * The getter runs on every read rather than being stored once.
     */
    override val backEndCause: StepCause get() = CancelAction()

    override val forwardEndCause: StepCause get() = DismissAction

    fun dismiss() {
        // Restarts the stepper through the inherited startFrom at the first position, 0.
        startFrom(0)
    }

    data class OapGlobalError(val error: GlobalErrorType)

    sealed class ViewState {
        object Idle : ViewState()
        data class OapStart(val challenges: List<PinData>) : ViewState()
        data class OapEnded(val oapResultStatus: OapState) : ViewState()
    }

    override fun canBackTo(backStepPosition: Int): Boolean {
        // getOrNull turns an out-of-range position into null, so the result is false; with three
        // steps, canBackTo(5) or canBackTo(-1) gives false.
        return stepList.getOrNull(backStepPosition)?.implementsInterface(MailboxItemContract::class)
            ?: false
    }
}
