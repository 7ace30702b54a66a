/*
 * Implements CardPayOffStepsConfig; getConfig returns the interface's default configuration
 * unchanged.
 */
package app.placeholder.steps

import app.card.payoff.CardPayOffStepsConfig
import app.card.payoff.CardPayOffStepsConfigModel
import app.stepper.Step
import app.stepper.StepImpl

class PlaceholderStepProvider : CardPayOffStepsConfig {
    override fun getConfig(): CardPayOffStepsConfigModel = super.getConfig()

    override fun buildSteps(
        useSelectionStep: Boolean,
        requestSignature: Boolean
    ): List<StepImpl<out Step>> {
        TODO("Not yet implemented")
    }
}
