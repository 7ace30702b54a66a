package com.calnono.one.mybusiness.ui.feature.onboarding.controller

import com.calnono.one.stepper.controller.StepperController

/**
 * Stepper controller of the onboarding flow.
 */
interface MyBusinessOnboardingStepController : StepperController {

    /**
     * Shows or hides the loading state.
     */
    fun showLoading(show: Boolean)
}
