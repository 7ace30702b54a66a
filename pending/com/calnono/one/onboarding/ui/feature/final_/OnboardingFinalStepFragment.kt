/*
 * Final onboarding step: it resets the toolbar title style, hides the close button and renders
 * content whose start action records a click event and then submits verification.
 */
package com.calnono.one.onboarding.ui.feature.final_

import androidx.compose.runtime.Composable
import com.calnono.one.onboarding.domain.tracker.OnboardingTrackerTag.OnboardingFinalStep
import com.calnono.one.onboarding.domain.tracker.OnboardingTrackerTag.ScreenTracker
import com.calnono.one.onboarding.ui.feature.OnboardingBaseStepFragment
import com.calnono.one.onboarding.ui.feature.OnboardingViewModel2
import com.calnono.one.presentation.view.toolbar.OneTopBar

class OnboardingFinalStepFragment : OnboardingBaseStepFragment() {

    override val trackerTag: ScreenTracker = OnboardingFinalStep.ONBOARDING_FINAL_STEP

    override fun onToolbarReady(toolbar: OneTopBar) {
        toolbar.resetTitleStyle()
        toolbar.setCloseButtonVisible(false)
    }

    @Composable
    override fun UIComposeStep(stepperBarState: OnboardingViewModel2.StepperBarState) {
        FinalStepContent(onStartUsingApp = { trackAndFinish() })
    }

    private fun trackAndFinish() {
        // The tracking value is derived from the onboarding view model's current state, and the
        // screen name comes from the same tag as trackerTag.
        trackerManager.track(
            screenName = OnboardingFinalStep.ONBOARDING_FINAL_STEP.screenName,
            event = OnboardingFinalStep.TrackEvent.CLICK_START_USING_APP.eventName,
            trackingTag = OnboardingFinalStep.trackingValue(onboardingViewModel.state)
        )
        // Runs only after the click is tracked.
        submitVerification()
    }
}
