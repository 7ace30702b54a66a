/*
 * Implementations build the onboarding steps from a UserRepository, and filterSteps then removes
 * steps that are already completed.
 */
package app.onboarding.steps2

import app.onboarding.setup.UserRepository
import app.stepper.Step
import app.stepper.StepComponent

interface OnboardingStepsProvider {

    fun filterSteps(steps: List<Step<out StepComponent>>, completedSteps: List<String>): List<Step<out StepComponent>> {
        // Steps are matched by class simple name and keep their order; for example, completed
        // ["A"] drops only the step whose stepClass is A.
        val result = steps.filter { step ->
            step.stepClass.simpleName !in completedSteps
        }
        return result
    }

    fun buildSteps(onboardingSetupModel: UserRepository): List<Step<out StepComponent>>

}
