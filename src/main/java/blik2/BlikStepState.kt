/*
 * Models a step as one of five singleton states: idle, loading, success, failure or cancelled.
 */
package blik2

sealed class BlikStepState {
    object BlikStepIdle : BlikStepState()
    object BlikStepLoading : BlikStepState()
    object BlikStepSuccess : BlikStepState()
    object BlikStepFailure : BlikStepState()
    object BlikStepCancelled : BlikStepState()
}
