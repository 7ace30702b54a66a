/*
 * Defines the cancel states; Timeout is currently the only one.
 */
package blik2

sealed class CancelState {
    object Timeout: CancelState()

}
