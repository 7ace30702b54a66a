package sendmoney.switches2

import app.stepper.Step
import app.stepper.StepImpl

/**
 * Steps Provider of the Switch Operative.
 */
interface SwitchesOneStepProvider {

    /**
      * Builds the Steps that Switches Operative must perform
      * @param showSelectionStep if the selection step must be shown
      * @return The list of Steps
    */
    fun buildSteps(
        showSelectionStep: Boolean,
    ): List<StepImpl<out Step>>
}
