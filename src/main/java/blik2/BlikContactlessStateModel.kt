/*
 * Holds two independent flags for the contactless state, whether it is selected and whether it is
 * enabled.
 */
package blik2

data class BlikContactlessStateModel(
    val isSelected: Boolean,
    val isEnabled: Boolean
)
