/*
 * Supplies an optional click handler for an empty-state view; null means none.
 */
package ui.emptystate

interface EmptyStateInteractionSource {
    val onClick: (() -> Unit)?
}
