/*
 * Confirmation outcome type whose only value is the Confirmed singleton.
 */
package topup

sealed class TopupConfirmState {
    object Confirmed : TopupConfirmState()
}
