/*
 * Adds to the stepper controller the calls that steps use to record progress, hand over the loaded
 * configuration and flag a finish.
 */
package com.calnono.one.kids.onboarding.controller

import com.calnono.one.domain.model.operative.OperativePredefinedConfiguration
import com.calnono.one.stepper.controller.StepperController
import app.stepper.Step

interface KidsOnboardingActions : StepperController {
    fun setStepCompleted(step: Step)
    fun onOperativeConfigurationLoaded(data: OperativePredefinedConfiguration)
    fun markFinishRequested()
}
