/*
 * Sealed submit status with idle, loading and done singleton cases.
 */
package blik2

sealed class BlikSubmitState {
    object BlikSubmitIdle : BlikSubmitState()
    object BlikSubmitLoading : BlikSubmitState()
    object BlikSubmitDone : BlikSubmitState()
}
