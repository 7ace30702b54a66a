/*
 * A closing onboarding step that offers two choices: personalize the app or start using it. Each
 * click handler first sends a tracker event, labelled with the view model's current title, and
 * then acts. Personalizing hands control to startFlow from the base class. Starting to use the app
 * opens a verification sheet configured as PersonalizationStartUsing, and that sheet's callback
 * submits verification. The toolbar shows the biometric title string and hides its close button.
 */
package com.calnono.one.onboarding.ui.feature.personalizationapp

import androidx.compose.runtime.Composable
import com.calnono.one.onboarding.domain.tracker.OnboardingTrackerTag
import com.calnono.one.onboarding.domain.tracker.OnboardingTrackerTag.OnboardingPersonalizationAppStep
import com.calnono.one.onboarding.ui.feature.OnboardingBaseStepFragment
import com.calnono.one.onboarding.ui.feature.OnboardingBottomSheetConfig
import com.calnono.one.onboarding.ui.feature.OnboardingViewModel
import com.calnono.one.presentation.view.toolbar.OneTopBar
import personalization.onboardingStepCompose
import resources.ResourceIds

class OnboardingPersonalizationAppStepFragment : OnboardingBaseStepFragment() {
    override fun getTrackerTag(): OnboardingTrackerTag.ScreenTracker = screenTag

    /**
     * This getter is evaluated on every access but always yields the same PERSONALIZATION_APP_STEP
     * tag.
     */
    private val screenTag: OnboardingTrackerTag.ScreenTracker
        get() {
            return OnboardingPersonalizationAppStep.PERSONALIZATION_APP_STEP
        }

    private fun onClickContinueToAppPersonalization() {
        // The event is recorded before startFlow, so the click is logged whatever the flow does
        // next.
        trackerManager.trackEvent(
            OnboardingPersonalizationAppStep.PERSONALIZATION_APP_STEP.screenName,
            OnboardingPersonalizationAppStep.TrackEvent.CLICK_PERSONALIZE.eventName,
            labels = OnboardingPersonalizationAppStep.personalizeClickParams(onboardingViewModel.currentTitle)
        )
        startFlow()
    }

    private fun onClickStartUsingApp() {
        trackerManager.trackEvent(
            OnboardingPersonalizationAppStep.PERSONALIZATION_APP_STEP.screenName,
            OnboardingPersonalizationAppStep.TrackEvent.CLICK_FINISH_PROCESS.eventName,
            labels = OnboardingPersonalizationAppStep.finishProcessClickParams(onboardingViewModel.currentTitle)
        )

        // The trailing lambda is passed positionally after the named config, so submitVerification
        // runs only when the sheet invokes that callback.
        showVerificationSheet(
            config = OnboardingBottomSheetConfig.PersonalizationStartUsing,
            { submitVerification() }
        )
    }

    @Composable
    override fun UIComposeStep(state: OnboardingViewModel.StepperBarState) {
        // The private handlers are passed by function reference, so the composable triggers
        // tracking and navigation without knowing about either.
        onboardingStepCompose(
            onClickStartUsingApp = ::onClickStartUsingApp,
            onClickContinueToApp = ::onClickContinueToAppPersonalization
        )
    }

    override fun onToolbarReady(toolbar: OneTopBar) {
        with(toolbar) {
            setTitle(resourceProvider.getString(ResourceIds.onboarding_biometric_title))
            // The visible title and the accessibility title come from the same resource, so screen
            // readers announce what is shown.
            setAccessibilityTitle(resourceProvider.getString(ResourceIds.onboarding_biometric_title))
            focusPrimaryTitleForAccessibility()
            // Unlike the touch ID step, this step explicitly hides the close button.
            setCloseButtonVisible(false)
        }
    }
}
