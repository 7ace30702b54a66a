/*
 * Confirmation outcome; Confirmed is its only variant, a singleton.
 */
package transfer

sealed class ConfirmationState {
    object Confirmed: ConfirmationState()
}
