package com.calnono.one.mybusiness.ui.feature.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.mybusiness.domain.extension.toSections
import com.calnono.one.mybusiness.domain.usecase.FinishMyBusinessOnBoardingUseCase
import com.calnono.one.mybusiness.domain.usecase.OnBoardingCompletedUseCase
import com.calnono.one.mybusiness.ui.feature.onboarding.controller.MyBusinessOnboardingStepController
import com.calnono.one.mybusiness.ui.feature.onboarding.controller.OnboardingAction
import com.calnono.one.mybusiness.ui.feature.wrapper.MyBusinessWrapper
import com.calnono.one.stepper.controller.StepperViewModel
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import app.globalposition.model.GlobalPositionViewConfiguration
import app.globalposition.model.MyBusinessProfileOnboarding
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import app.core.result.Result2 as Result
import app.store.Store
import app.store.StoreHolder
import app.stepper.StepCause
import app.stepper.StepImpl
import stepper.StepperNavigationAdapter
import app.resources5.LocalizedStrings

/**
 * Registered as a ViewModel multibinding in AppScope, so it is created by the shared view model
 * factory and not constructed directly.
 */
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class MyBusinessOnboardingViewModel constructor(
    /**
     * Use case run before finishing the onboarding
     */
    private val onBoardingCompletedUseCase: OnBoardingCompletedUseCase,
    /**
     * Use case to save the items selected by the user
     */
    private val finishMyBusinessOnBoardingUseCase: FinishMyBusinessOnBoardingUseCase,
    /**
     * Handles the error
     */
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    /**
    * Used for application properties
    */
    private val sharedDataInterface: Store,
    /**
    * Shows or dismiss global spinner loader
    */
    private val loadingViewModelManager: LoadingViewModelManager,
    /**
    * String loader to get labels
    */
    private val stringLoader: LocalizedStrings
) : StepperViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate, MyBusinessOnboardingStepController, StoreHolder {
    /**
     * Shared data
     */
    override val store: Store
        get() = sharedDataInterface

    /**
     * Shortcut and alias screen onboarding data
     */
    internal var infoWrapper: MyBusinessWrapper? by SharedDataPropertyDelegate()

    /**
     * Whether a successful finish emits [OnboardingEvent.FinishOnboarding] instead of [OnboardingEvent.CloseModule]
     */
    private var enabled = true

    /**
     * Read when a successful result arrives, so the value set by the latest showLoading call
     * before that moment decides the event.
     */
    val isEnabled: Boolean
        get() = enabled

    /**
     * Sets the flag that selects the event emitted after a successful finish
     */
    override fun showLoading(enabled: Boolean) {
        // Only stores the flag; no loader is shown or hidden here.
        this.enabled = enabled
    }

    /**
     * Runs the completed use case showing the loader and then finishes the onboarding
     */
    fun handleShortCutsAndAliasScreen() {
        // Every value emitted by the completed use case starts a new finish call; the footer
        // loader is shown before the first value.
        onBoardingCompletedUseCase.safePrepare()
            .onStart { loadingViewModelManager.showFooter() }
            .onEach { finishMyBusinessOnBoarding() }
            .launchIn(viewModelScope)
    }

    /**
     * Events emitted to the UI when the onboarding ends
     */
    sealed interface OnboardingEvent {
        class ShowError(val code: String, val message: String) : OnboardingEvent
        data object CloseModule : OnboardingEvent
        data object FinishOnboarding : OnboardingEvent
    }

    /**
     * Flow holding ui events
     */
    private val stepsChannel = MutableSharedFlow<OnboardingEvent>()

    /**
     * No replay and no buffer: events emitted while nothing collects are lost, and emit suspends
     * until current collectors receive the event.
     */
    val stepsFlow = stepsChannel.asSharedFlow()

    /**
     * Reads and writes the wrapper in the shared data store, keyed by the wrapper class name
     */
    private class SharedDataPropertyDelegate : ReadWriteProperty<StoreHolder, MyBusinessWrapper?> {
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): MyBusinessWrapper? {
            val store = thisRef.store
            // canonicalName is null for local or anonymous classes, so the binary name is used;
            // getter and setter must build the same key.
            val canonicalName = MyBusinessWrapper::class.java.canonicalName
            return store.get(canonicalName ?: MyBusinessWrapper::class.java.name) as MyBusinessWrapper?
        }

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: MyBusinessWrapper?) {
            val store = thisRef.store
            val canonicalName = MyBusinessWrapper::class.java.canonicalName
            store.put(canonicalName ?: MyBusinessWrapper::class.java.name, value)
        }
    }

    /**
     * Sends the alias, sections and shortcuts to [finishMyBusinessOnBoardingUseCase] and emits the resulting event
     *
     * On any thrown error the loader is dismissed
     */

    private fun finishMyBusinessOnBoarding() {
        // Arguments are evaluated in order, and buildNavigationOptions changes the wrapper's
        // shortcut collections before the profile is sent.
        finishMyBusinessOnBoardingUseCase.safePrepare(
            MyBusinessProfileOnboarding(
                homeAlias = getSelectionLabel(),
                sections = buildSteps(),
                shortcuts = buildNavigationOptions()
            )
        )
            .onEach {
                // Results that are neither Success nor Failure emit nothing.
                if (it is Result.Success)
                    stepsChannel.emit(
                        if (isEnabled)
                            OnboardingEvent.FinishOnboarding
                        else
                            OnboardingEvent.CloseModule
                    )
                if (it is Result.Failure) {
                    stepsChannel.emit(
                        OnboardingEvent.ShowError(code = it.error.code, message = it.error.message)
                    )
                }
            }
            .catch {
                // Also catches exceptions thrown inside onEach, because onEach is upstream of
                // catch.
                loadingViewModelManager.showDelay()
            }
            .launchIn(viewModelScope)
    }

    /**
     * If the wrapper or its title is null, the label is the literal text "null".
     */
    private fun getSelectionLabel(): String = infoWrapper?.title.toString()

    private fun buildNavigationOptions(): List<NavigationOption> {
        val shortcuts = ArrayList<NavigationOption>()
        // Must run first, so shortcuts moved into slots are listed once as selected and not again
        // as available.
        fillNavigationSlots()
        infoWrapper?.apply {
            // Slots keep the map's iteration order. A slot that is still null becomes a
            // VOID_NAVIGATION placeholder. Example: selected {0:A, 1:null, 2:D}, available [E, F]
            // gives [A, E, D, F].
            selectedShortcuts?.forEach {
                shortcuts.add(
                    it.value ?: NavigationOption(CoreNavigation.VOID_NAVIGATION, availability = AvailabilityType.AVAILABLE)
                )
            }
            availableShortcuts?.forEach {
                shortcuts.add(it)
            }
        }
        return shortcuts
    }

    private fun buildSteps(): GlobalPositionViewConfiguration {
        // A null wrapper or null widgets turns into an empty list, so toSections always gets a
        // list.
        val widgets = infoWrapper?.widgets ?: listOf()
        return widgets.toSections()
    }

    /**
     * The first four shortcut slots are filled: if a slot contains a null value,
     * the first available shortcut is moved into it, shifting the list to the left
     */
    private fun fillNavigationSlots() {
        infoWrapper?.apply {
            // Only slots 0 to 3 are checked. A missing key reads as null and is filled too.
            // Filling stops when the available list is empty.
            for (i in 0 until 4) {
                if (selectedShortcuts[i] == null && availableShortcuts.isNotEmpty()) {
                    val shortcutToAdd = availableShortcuts[0]
                    selectedShortcuts.put(i, shortcutToAdd)
                    availableShortcuts.removeAt(0)
                }
            }
        }
    }

    /**
     * Sets the steps to be displayed and starts from the first one
     *
     */
    fun setupSteps(steps: List<StepImpl<out StepperNavigationAdapter>>) {
        setSteps(steps)
        // Must follow setSteps, so index 0 refers to the new list.
        startFrom(0)
    }

    override val globalErrorManager: GlobalErrorManager
        get() = safeFlowUseCaseDelegate.globalErrorManager

    /**
     * Cause reported when the stepper ends by going back.
     */
    override val backEndCause: StepCause
        get() = OnboardingAction.CancelAction
    /**
     * Cause reported when the stepper ends by going forward.
     */
    override val forwardEndCause: StepCause
        get() = OnboardingAction.FinishAction
}
