/*
 * Authorization outcome type whose only value is the Authorized singleton, so a when over it needs
 * one branch.
 */
package topup

sealed class TopupAuthState {
    object Authorized : TopupAuthState ()
}
