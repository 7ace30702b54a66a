/*
 * Defines the error states; only Declined is currently defined.
 */
package blik2

sealed class ErrorState {
    object Declined : ErrorState()
}
