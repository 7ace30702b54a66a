/*
 * Models authorization state with one case, BlikAuthorizationCompleted, a singleton object.
 */
package blik2

sealed class BlikAuthorizationState {
    object BlikAuthorizationCompleted : BlikAuthorizationState()
}
