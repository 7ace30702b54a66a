/*
 * Sealed confirmation status with two singleton cases, idle and done.
 */
package blik2

sealed class BlikConfirmState {
    object BlikConfirmIdle : BlikConfirmState()
    object BlikConfirmDone : BlikConfirmState()
}
