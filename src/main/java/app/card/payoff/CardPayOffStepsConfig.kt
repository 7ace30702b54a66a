/*
 * Builds a card pay-off flow's stepper steps from two flags and supplies its configuration.
 */
package app.card.payoff

import app.stepper.Step
import app.stepper.StepImpl

interface CardPayOffStepsConfig {
    /**
     * By default both account selection and amount options are off.
     */
    fun getConfig(): CardPayOffStepsConfigModel = CardPayOffStepsConfigModel(false, false)
    fun buildSteps(
        useSelectionStep: Boolean,
        requestSignature: Boolean
    ): List<StepImpl<out Step>>
}
