/*
 * Describes the onboarding stepper bar; a null stepperBarInfo hides it.
 */
package onboarding.ui

import app.stepper.StepperBarInfo

data class OnboardingStepperBarConfig(
    val stepperBarInfo: StepperBarInfo?,
    val stepTitle: Int,
    val stepperTag: String
)
