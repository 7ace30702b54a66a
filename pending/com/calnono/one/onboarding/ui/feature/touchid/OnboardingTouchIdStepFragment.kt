/*
 * An abstract onboarding step for touch ID, where subclasses supply the enabled check, activation
 * and deactivation. The composable reads isTouchIdEnabled to show the current state and routes
 * each button to a handler. Activate logs an event, then either ends the step or starts
 * activation, and confirm always ends it. Ending the step refreshes permissions on the view model
 * before calling startFlow. In onAttach the fragment is injected from the application's
 * OnboardingComponent.
 */
package com.calnono.one.onboarding.ui.feature.touchid

import android.content.Context
import androidx.compose.runtime.Composable
import com.calnono.one.onboarding.domain.tracker.OnboardingTrackerTag
import com.calnono.one.onboarding.domain.tracker.OnboardingTrackerTag.OnboardingBiometricStep
import com.calnono.one.onboarding.ui.feature.OnboardingBaseStepFragment
import com.calnono.one.onboarding.ui.feature.OnboardingBottomSheetConfig
import com.calnono.one.onboarding.ui.feature.OnboardingViewModel
import com.calnono.one.presentation.view.toolbar.OneTopBar
import onboarding.di.OnboardingComponent
import app.intent.IntentNavigator
import component.ComponentProvider
import resources.ResourceIds
import onboarding.touchid.OnboardingTouchIdCompose

abstract class OnboardingTouchIdStepFragment : OnboardingBaseStepFragment() {
    /**
     * This is lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callback: IntentNavigator

    override fun getTrackerTag(): OnboardingTrackerTag.ScreenTracker = screenTag

    private val screenTag: OnboardingTrackerTag.ScreenTracker
        get() {
            return OnboardingBiometricStep.TOUCH_ID_STEP
        }

    /**
     * This is queried while composing, so the displayed active state matches whatever the subclass
     * reports at that moment.
     */
    abstract fun isTouchIdEnabled(): Boolean
    abstract fun startTouchIdActivation()
    abstract fun startTouchIdDeactivation()

    private fun onClickDeactivateButton() {
        startTouchIdDeactivation()
    }

    private fun onKnowMoreClick() {
        showVerificationSheet(config = OnboardingBottomSheetConfig.TouchIDKnowMore)
    }

    /**
     * Confirm reaches this directly, and activate reaches it when touch ID is already enabled;
     * permissions are updated before startFlow is called.
     */
    fun endConfigurationStep() {
        onboardingViewModel.updatePermissions()
        startFlow()
    }

    @Composable
    override fun UIComposeStep(state: OnboardingViewModel.StepperBarState) {
        // For example, if isTouchIdEnabled() returns true, tapping activate logs the event and
        // then ends the step without calling startTouchIdActivation.
        OnboardingTouchIdCompose(
            stepperBarInfo = state.barInfo,
            onKnowMoreClick = ::onKnowMoreClick,
            onActivateClick = {
                trackerManager.trackEvent(
                    OnboardingBiometricStep.TOUCH_ID_STEP.screenName,
                    OnboardingBiometricStep.TrackEvent.CLICK_ACTIVATE.eventName,
                    labels = OnboardingBiometricStep.clickParams("activate touch_id", onboardingViewModel.currentTitle)
                )

                if (isTouchIdEnabled()) endConfigurationStep() else startTouchIdActivation()
            },
            onDeactivateClick = ::onClickDeactivateButton,
            isTouchIdActive = isTouchIdEnabled(),
            onConfirmClick = ::endConfigurationStep
        )
    }

    /**
     * The close button's visibility is left untouched here.
     */
    override fun onToolbarReady(toolbar: OneTopBar) {
        with(toolbar) {
            setTitle(resourceProvider.getString(ResourceIds.onboarding_biometric_title))
            setAccessibilityTitle(resourceProvider.getString(ResourceIds.onboarding_biometric_title))
            focusPrimaryTitleForAccessibility()
        }
    }

    /**
     * If the application is not a ComponentProvider, or its component is not an
     * OnboardingComponent, the sequence is empty and error throws IllegalStateException, so the
     * attach fails.
     */
    override fun onAttach(context: Context) {
        // This call comes first, so requireContext() below returns the newly attached context.
        super.onAttach(context)
        // Finds the onboarding component exposed by the application and injects this fragment.
        val applicationContext = requireContext().applicationContext
        (sequenceOf(applicationContext)
            .map { (it as? ComponentProvider)?.component() }
            .filterIsInstance<OnboardingComponent>()
            .firstOrNull()
                ?: error(
                    "Unable to find bindings for ${OnboardingComponent::class.java.simpleName} " +
                        "in the ApplicationComponent. If you're using a dagger.Subcomponent, " +
                        "you probably need `scopedBindings<${OnboardingComponent::class.java.simpleName}>()`."
                )
            )
            .inject(this)
    }
}
