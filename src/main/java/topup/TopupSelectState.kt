/*
 * Selection state type with exactly two singletons, Selected and Unselected.
 */
package topup

sealed class TopupSelectState {
    object Selected : TopupSelectState()
    object Unselected : TopupSelectState()
}
