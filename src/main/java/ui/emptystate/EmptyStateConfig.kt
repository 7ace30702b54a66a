/*
 * Builds empty-state interactions from the source's click handler, else the default's null one;
 * setOnClick replaces it, and each createInteraction captures the current value.
 */
package ui.emptystate

class EmptyStateConfig(
    source: EmptyStateInteractionSource? = null
) {
    private var onClick: (() -> Unit)? = (source?.onClick ?: DefaultEmptyStateSource.onClick)

    fun createInteraction(): EmptyStateInteractionSource {
        return EmptyStateInteraction(onClick = onClick)
    }

    fun setOnClick(newOnClick: () -> Unit) {
        onClick = newOnClick
    }
}
