/*
 * Stepper controller contract that lets callers report step completion, hand over configuration
 * and mark onboarding finished.
 */
package com.calnono.one.onboarding.controller

import app.stepper.Step
import com.calnono.one.domain.model.operative.OperativePredefinedConfiguration
import com.calnono.one.stepper.controller.StepperController

interface OnboardingView : StepperController {
    fun setStepCompleted(step: Step)
    fun setConfiguration(data: OperativePredefinedConfiguration)
    fun markFinished()
}
