/*
 * Models transfer state with one singleton case, BlikTransferDone.
 */
package blik2

sealed class BlikTransferState {
    object BlikTransferDone : BlikTransferState()
}
