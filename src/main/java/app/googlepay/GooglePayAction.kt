/*
 * Google Pay action result: idle or done.
 */
package app.googlepay

sealed class GooglePayAction {
    object Idle : GooglePayAction()
    object Done : GooglePayAction()
}
