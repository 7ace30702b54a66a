/*
 * Gives onboarding step filtering through default methods; the bound kids filter overrides none of
 * them, so its stepsFor yields an empty list.
 */
package kids.onboarding

import injection.config.AppScope
import app.kids.onboarding.KidsOnboardingSource
import app.stepper.Step
import app.stepper.StepImpl
import com.squareup.anvil.annotations.ContributesBinding

interface OnboardingStepsFilter {
    fun filterSteps(
        steps: List<StepImpl<out Step>>,
        completedSteps: List<String>
    ): List<StepImpl<out Step>> {
        // Matches on simple class names only, so a completed "NameStep" removes every step whose
        // class is named NameStep, even in another package.
        return steps.filter { step -> (step.stepClass.simpleName !in completedSteps) }
    }

    fun stepsFor(
        kidsOnboardingSetupModel: KidsOnboardingSource
    ): List<StepImpl<out Step>> = emptyList()

    @AppScope
    @ContributesBinding(scope = AppScope::class)
    class KidsOnboardingStepsFilter : OnboardingStepsFilter
}
