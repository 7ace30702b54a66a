/*
 * Submission outcome type whose only value is the Submitted singleton.
 */
package topup

sealed class TopupSubmitState {
    object Submitted : TopupSubmitState()
}
