/*
 * Sealed set of stepper actions: change, put or finish a step, update the bar, or do nothing.
 */
package app.stepper

sealed class StepAction {
    data class ChangeStep(val step: StepImpl<*>,
                          val stepConfiguration: StepperBarInfo) : StepAction()

    data class FinishStepper(val cause: StepCause) : StepAction()

    data class PutStep(val step: StepImpl<*>?) : StepAction()

    object Idle : StepAction()

    data class UpdateStepBar(val stepperBarInfo: StepperBarInfo) : StepAction()
}
