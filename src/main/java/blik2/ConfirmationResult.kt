/*
 * Two-valued result of a confirmation: either accepted or rejected.
 */
package blik2

sealed interface ConfirmationResult {
    object Accepted : ConfirmationResult
    object Rejected : ConfirmationResult
}
