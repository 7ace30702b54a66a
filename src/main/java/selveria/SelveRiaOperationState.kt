/*
 * Sealed two-state marker that tells a pending operation from a completed one.
 */
package selveria

sealed class SelveRiaOperationState {

    object PendingOperation : SelveRiaOperationState()

    object CompletedOperation : SelveRiaOperationState()
}
