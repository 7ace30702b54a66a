/*
 * Defines the two causes, Finish and Cancel, that an onboarding flow ends with.
 */
package com.calnono.one.kids.onboarding.controller

import app.stepper.StepCause

sealed class OnboardingResult : StepCause {
    data object Finish : OnboardingResult()
    data object Cancel : OnboardingResult()
}
