/*
 * Sealed submit result with three singleton cases: success, failure or cancellation.
 */
package selveria

sealed class SelveRiaSubmitResult {

    object SubmitSuccess : SelveRiaSubmitResult()

    object SubmitFailure : SelveRiaSubmitResult()

    object SubmitCancelled : SelveRiaSubmitResult()
}
