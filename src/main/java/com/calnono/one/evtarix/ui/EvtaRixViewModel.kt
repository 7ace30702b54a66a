/*
 * Runs startup steps one at a time and signals the UI when to close its dialog. Each step comes
 * from the manager's deque. A step with an enabled provider is checked through the conditions use
 * case first. Each flow result calls nextStep again or ends the run, so steps advance through
 * collection callbacks instead of a loop.
 */
package com.calnono.one.evtarix.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import injection.config.AppScope
import app.logging4.Logger2.log
import app.startup2.StartUpStep
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.evtarix.domain.usecase.StartUpConditionsUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import startup.StartUpCondition
import util.extensions.logTag

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class EvtaRixViewModel(
    private val manager: EvtaRixManager,
    private val conditionsUseCase: StartUpConditionsUseCase,
    safeFlowDelegate: SafeFlowUseCaseDelegate,
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowDelegate {

    sealed class Event {
        object DismissDialog : Event()
    }

    /**
     * Channel() has no buffer, so each send in dismissDialog waits in its coroutine until a
     * collector of eventFlow takes the event. receiveAsFlow hands each event to only one
     * collector.
     */
    private val events = Channel<Event>()
    val eventFlow = events.receiveAsFlow()

    fun nextStep() {
        log(logTag(), "NextStep")
        log(logTag(), "RemainingSteps are ${manager.getSteps().size}")
        // pollFirst takes the step off the head of the deque, so a step is handled at most once;
        // null means no steps remain.
        manager.getSteps().pollFirst()?.let { currentStep ->
            val currentStepName = currentStep.javaClass.simpleName
            log(logTag(), "CurrentStep is $currentStepName")
            // Steps without a condition run their action directly
            currentStep.getEnabledProvider()?.let { enabledProvider ->
                conditionsUseCase.safePrepare(object : StartUpCondition { override fun isAllowed() = enabledProvider.isEnabled() }, dismissAction = ::nextStep).onEach { stepCanRun ->
                    log(logTag(), "Step $currentStepName stepCanRun: $stepCanRun")
                    if(stepCanRun) {
                        runAction(currentStep)
                    } else {
                        // A step whose condition is false is skipped, and the next one is polled.
                        nextStep()
                    }
                }.launchIn(viewModelScope)
            } ?: run {
                runAction(currentStep)
            }
        } ?: run {
            // The manager is told the run finished before the dismiss event is queued.
            manager.notifyFinish(viewModelScope)
            dismissDialog()
        }

    }

    private fun runAction(step: StartUpStep) {
        // flowOn moves only the step's upstream flow to the step's dispatcher; onEach still runs
        // in viewModelScope's context.
        step.getFlowProvider().observeEnabled().flowOn(step.getDispatcher()).onEach { shouldContinue ->
            log(logTag(), "Step $step action shouldContinue: $shouldContinue")
            if(shouldContinue) {
                nextStep()
            } else {
                // A false result stops the run. Any remaining steps stay in the deque, and
                // notifyFinish is not called on this path.
                dismissDialog()
            }
        }.launchIn(viewModelScope)
    }

    private fun dismissDialog() {
        log(logTag(), "DismissDialog")
        viewModelScope.launch {
            events.send(Event.DismissDialog)
        }
    }
}
