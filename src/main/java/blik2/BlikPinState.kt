/*
 * Models PIN state with one singleton case, BlikPinSet.
 */
package blik2

sealed class BlikPinState {
    object BlikPinSet : BlikPinState()
}
