/*
 * Drives the kids onboarding stepper by loading the setup, filtering it into steps and starting at
 * the first one. It also records each completed step and finishes or cancels the process through
 * use cases. The finish call reaches the screen as one-shot events over a channel, and the event
 * sent depends on whether markFinishRequested ran before. The loaded operative configuration is
 * not kept in a local field: a property delegate writes it into the shared store, so other holders
 * of that store can read it under the same key.
 */
package com.calnono.one.kids.onboarding.controller

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.operative.OperativePredefinedConfiguration
import com.calnono.one.kids.onboarding.domain.usecase.KidsFinishOnboardingProcessUseCase
import com.calnono.one.kids.onboarding.domain.usecase.KidsGetOnboardingSetupUseCase
import com.calnono.one.kids.onboarding.domain.usecase.KidsSetOnboardingStepCompletedUseCase
import com.calnono.one.stepper.controller.StepperViewModel
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kids.onboarding.OnboardingStepsFilter
import app.stepper.Step
import app.store.Store
import app.store.StoreHolder

@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class KidsOnboardingViewModel(
    private val kidsFinishOnboardingProcessUseCase: KidsFinishOnboardingProcessUseCase,
    private val kidsGetOnboardingSetupUseCase: KidsGetOnboardingSetupUseCase,
    private val kidsSetOnboardingStepCompletedUseCase: KidsSetOnboardingStepCompletedUseCase,
    override val store: Store,
    safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val kidsOnboardingStepsProvider: OnboardingStepsFilter
) : StepperViewModel(), KidsOnboardingActions, StoreHolder,
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Set only by markFinishRequested and never reset here; it selects which event sendEvent
     * emits.
     */
    private var finishRequested = false

    sealed interface OnboardingEvent {
        data object ReloadGlobalPosition : OnboardingEvent
        data object CloseOnboarding : OnboardingEvent
    }

    private val eventChannel = Channel<OnboardingEvent>()

    /**
     * The channel is built with no buffer, so sendEvent suspends until a collector of events takes
     * the event. receiveAsFlow hands each event to exactly one collector rather than broadcasting
     * it.
     */
    val events: Flow<OnboardingEvent> = eventChannel.receiveAsFlow()

    /**
     * Not requested maps to CloseOnboarding and requested maps to ReloadGlobalPosition. For
     * example, markFinishRequested followed by kidsFinishOnboarding(false) emits
     * ReloadGlobalPosition.
     */
    private suspend fun sendEvent() {
        eventChannel.send(
            when (finishRequested) {
                false -> OnboardingEvent.CloseOnboarding
                true -> OnboardingEvent.ReloadGlobalPosition
            }
        )
    }

    // Reads and writes the configuration in the shared store, keyed by its class name
    class OperativeConfigDelegate : ReadWriteProperty<StoreHolder, OperativePredefinedConfiguration?> {
        override fun getValue(
            thisRef: StoreHolder,
            property: KProperty<*>
        ): OperativePredefinedConfiguration? =
            thisRef.store.get(OperativePredefinedConfiguration::class.java.canonicalName ?: OperativePredefinedConfiguration::class.java.name)

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: OperativePredefinedConfiguration?
        ) {
            thisRef.store.put(OperativePredefinedConfiguration::class.java.canonicalName ?: OperativePredefinedConfiguration::class.java.name, value)
        }

    }

    private val operativeConfigDelegate = OperativeConfigDelegate()

    /**
     * Assigning this writes through OperativeConfigDelegate into store, not into a backing field.
     */
    private var operativePredefinedConfiguration: OperativePredefinedConfiguration? by operativeConfigDelegate

    /**
     * Supplies Finish and Cancel as the stepper's end causes for the forward and back directions.
     */
    override val forwardEndCause = OnboardingResult.Finish
    override val backEndCause = OnboardingResult.Cancel

    /**
     * Identifies the step by its runtime class's simple name. The result flow is collected and
     * discarded, and collection stops when viewModelScope is cancelled.
     */
    override fun setStepCompleted(step: Step) {
        kidsSetOnboardingStepCompletedUseCase.safePrepare(
            KidsSetOnboardingStepCompletedUseCase.Input(step.javaClass.simpleName)
        ).onEach {
            //Do nothing
        }.launchIn(viewModelScope)
    }

    override fun onOperativeConfigurationLoaded(data: OperativePredefinedConfiguration) {
        operativePredefinedConfiguration = data
    }

    override fun markFinishRequested() {
        finishRequested = true
    }

    /**
     * Sends one event for every value the finish use case emits. The cancelOnboarding flag goes
     * only to the use case and does not affect which event is chosen.
     */
    fun kidsFinishOnboarding(cancelOnboarding: Boolean) {
        kidsFinishOnboardingProcessUseCase.safePrepare(
            KidsFinishOnboardingProcessUseCase.Input(
                cancelOnboarding = cancelOnboarding
            )
        ).onEach {
            sendEvent()
        }.launchIn(viewModelScope)
    }

    /**
     * Each emitted setup replaces the whole step list with the filtered one and restarts at index
     * 0, so a second emission resets progress to the first step.
     */
    fun kidsStartOnboarding() {
        kidsGetOnboardingSetupUseCase.safePrepare(Unit).onEach {
            val steps = kidsOnboardingStepsProvider.stepsFor(it)
            this.steps = kidsOnboardingStepsProvider.filterSteps(steps, it.getOnboardingItems())
            startFrom(0)
        }.launchIn(viewModelScope)
    }
}
