/*
 * Defines the timeout states; only Expired exists.
 */
package blik2

sealed class TimeoutState {
    object Expired : TimeoutState()

}
