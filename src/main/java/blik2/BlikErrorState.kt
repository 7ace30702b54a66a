/*
 * Lists error states as a sealed interface whose only case is the GenericError data object.
 */
package blik2

sealed interface BlikErrorState {
    data object GenericError : BlikErrorState
}
