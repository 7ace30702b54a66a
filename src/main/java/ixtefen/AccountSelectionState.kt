/*
 * Declares a sealed selection state whose only variant is the singleton Empty.
 */
package ixtefen

sealed class AccountSelectionState {
    object Empty : AccountSelectionState()
}
