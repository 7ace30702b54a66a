/*
 * Sealed operation status with two singleton cases, idle and done.
 */
package blik2

sealed class BlikOperationState {
    object BlikOperationIdle : BlikOperationState()
    object BlikOperationDone : BlikOperationState()
}
