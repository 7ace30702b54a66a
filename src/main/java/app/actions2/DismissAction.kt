package app.actions2

import app.stepper.StepCause

/**
 *  DismissAction carries no [InternalNavigation].
 */
object DismissAction : StepCause
