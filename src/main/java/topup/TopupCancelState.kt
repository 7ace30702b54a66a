/*
 * Cancellation outcome type whose only value is the Cancelled singleton.
 */
package topup

sealed class TopupCancelState {
    object Cancelled : TopupCancelState()
}
