/*
 * Sealed set of failure states with a single case, a rejected transfer.
 */
package selveria

sealed class SelveRiaFailureState {

    object RejectedTransfer : SelveRiaFailureState()
}
