package app.stepper

/**
 * What the stepper bar shows: stepCount countable steps and currentStep, the 1-based position of
 * the current one among them, or -1 while there is none (StepperViewModel.buildBarInfo).
 */
data class StepperBarInfo(val stepCount: Int, val currentStep: Int)
