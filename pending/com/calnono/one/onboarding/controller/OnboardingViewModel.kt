/*
 * Runs the onboarding stepper. startOnboarding loads the setup through safePrepare, then builds
 * and filters the steps from it and opens the first one. The loader footer shows when loading
 * starts, and the delay state shows on failure. Steps report back through setStepCompleted,
 * setConfiguration and markFinished. markFinished only sets a flag, which later decides whether
 * finishOnboarding and skipOnboarding send Complete or Continue into a rendezvous channel that the
 * screen collects through eventFlow. The predefined configuration has no backing field; it is read
 * from and written to the shared store.
 */
package com.calnono.one.onboarding.controller

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import injection.config.AppScope
import app.onboarding.steps2.OnboardingStepsProvider
import app.store.Store
import app.store.StoreHolder
import app.stepper.Step
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.operative.OperativePredefinedConfiguration
import com.calnono.one.onboarding.domain.usecase.FinishOnboardingProcessUseCase
import com.calnono.one.onboarding.domain.usecase.GetOnboardingSetupUseCase
import com.calnono.one.onboarding.domain.usecase.SetOnboardingStepCompletedUseCase
import com.calnono.one.stepper.controller.StepperViewModel
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Contributed to the AppScope multibinding set of ViewModel, so it is reached through that set
 * rather than by its own type.
 */
@ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)
/**
 * Every SafeFlowUseCaseDelegate member is forwarded to the injected safeFlowUseCaseDelegate.
 */
class OnboardingViewModel(
    private val finishOnboardingProcessUseCase: FinishOnboardingProcessUseCase,
    private val getOnboardingSetupUseCase: GetOnboardingSetupUseCase,
    private val setOnboardingStepCompletedUseCase: SetOnboardingStepCompletedUseCase,
    private val sharedDataInterface: Store,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val onboardingStepsProvider: OnboardingStepsProvider,
    private val loadingViewModelManager: LoadingViewModelManager
) : StepperViewModel(), OnboardingView, StoreHolder, SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Set only by markFinished and never reset, and read only when an event is sent, so
     * markFinished must run before the send for Complete to go out.
     */
    private var finished: Boolean = false

    /**
     * A default Channel has no buffer, so each send suspends its coroutine until a collector takes
     * the event.
     */
    private val events: Channel<Event> = Channel()

    /**
     * receiveAsFlow hands each event to a single collector and keeps nothing for a later one.
     */
    val eventFlow: Flow<Event> = events.receiveAsFlow()

    /**
     * Implements StoreHolder so that OperativeConfigDelegate can reach the injected store through
     * thisRef.
     */
    override val store: Store
        get() = sharedDataInterface

    private val configurationDelegate = OperativeConfigDelegate()
    /**
     * Each get and set goes through the store under a class-name key, and nothing is cached in
     * this object.
     */
    private var operativePredefinedConfiguration: OperativePredefinedConfiguration? by configurationDelegate

    override val backEndCause: OnboardingState.Initial = OnboardingState.Initial

    override val forwardEndCause: OnboardingState.Completed = OnboardingState.Completed

    // Emits Complete once the onboarding was marked finished, otherwise Continue
    private suspend fun sendCurrentEvent() {
        // Suspends until the screen receives the event.
        events.send(
            if (finished) Event.Complete else Event.Continue
        )
    }

    /**
     * cancelOnboarding goes into the use case input unchanged, and each value the flow emits sends
     * one event.
     */
    fun finishOnboarding(cancelOnboarding: Boolean) {
        safePrepare(finishOnboardingProcessUseCase, FinishOnboardingProcessUseCase.Input(cancelOnboarding))
            .onEach { sendCurrentEvent() }
            .launchIn(viewModelScope)
    }

    /**
     * Skips every use case and only sends the event; it returns the launched Job.
     */
    fun skipOnboarding() = viewModelScope.launch {
        sendCurrentEvent()
    }

    override fun setStepCompleted(step: Step) {
        // The step is recorded by the simple name of its runtime class, so two steps of one class
        // share a key; emitted values are ignored.
        safePrepare(setOnboardingStepCompletedUseCase, SetOnboardingStepCompletedUseCase.Input(step.javaClass.simpleName)).onEach {
        }.launchIn(viewModelScope)
    }

    fun startOnboarding() {
        // onStart shows the footer before the use case runs. catch handles failures from upstream
        // of it, including ones thrown in onEach, by showing the delay state.
        safePrepare(getOnboardingSetupUseCase, Unit)
            .onStart { loadingViewModelManager.showFooter() }
            .onEach {
                // Steps are built from the whole emitted setup and then narrowed by its items.
                val steps = onboardingStepsProvider.buildSteps(it)
                setSteps(onboardingStepsProvider.filterSteps(steps, it.items))
                // Must follow setSteps so that index 0 points into the new list; a second emission
                // rebuilds the list and restarts at 0.
                goToStep(0)
            }
            .catch { loadingViewModelManager.showDelay() }
            .launchIn(viewModelScope)
    }

    override fun setConfiguration(data: OperativePredefinedConfiguration) {
        operativePredefinedConfiguration = data
    }

    /**
     * Only raises the flag; no event is sent until finishOnboarding or skipOnboarding runs.
     */
    override fun markFinished() {
        this.finished = true
    }

    /**
     * Complete when finished was set at send time, Continue otherwise.
     */
    sealed interface Event {
        object Continue : Event
        object Complete : Event
    }

    // Keeps the configuration in the shared store, keyed by the class name
    private class OperativeConfigDelegate : ReadWriteProperty<StoreHolder, OperativePredefinedConfiguration?> {
        /**
         * canonicalName is null for local and anonymous classes, hence the fallback to name; the
         * getter and setter build the same key, so a read sees the last write.
         */
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): OperativePredefinedConfiguration? =
            thisRef.store.get(OperativePredefinedConfiguration::class.java.canonicalName ?: OperativePredefinedConfiguration::class.java.name)

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: OperativePredefinedConfiguration?) =
            thisRef.store.put(OperativePredefinedConfiguration::class.java.canonicalName ?: OperativePredefinedConfiguration::class.java.name, value)
    }

}
