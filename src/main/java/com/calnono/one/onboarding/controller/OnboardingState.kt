/*
 * Two singleton StepCause values the view model uses as end causes.
 */
package com.calnono.one.onboarding.controller

import app.stepper.StepCause

sealed class OnboardingState : StepCause {
    object Initial : OnboardingState()
    object Completed : OnboardingState()
}
