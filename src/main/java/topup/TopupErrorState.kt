/*
 * Failure outcome type whose only value is the Failed singleton.
 */
package topup

sealed class TopupErrorState {
    object Failed : TopupErrorState()
}
