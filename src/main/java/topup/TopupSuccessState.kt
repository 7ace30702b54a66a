/*
 * Success outcome type whose only value is the Succeeded singleton.
 */
package topup

sealed class TopupSuccessState {
    object Succeeded : TopupSuccessState()
}
