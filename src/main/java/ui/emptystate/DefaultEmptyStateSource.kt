package ui.emptystate

// Provides no click handler.
object DefaultEmptyStateSource : EmptyStateInteractionSource {
    /**
     * EmptyStateConfig falls back to this when there is no source or no handler.
     */
    override val onClick: (() -> Unit)? = null
}
