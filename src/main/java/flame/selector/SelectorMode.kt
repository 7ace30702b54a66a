package flame.selector

/**
 * Mode or state of a selector.
 */
sealed interface SelectorMode {
    /**
     * A state flag to indicate that the selector is disabled.
     */
    data object Disable : SelectorMode

    /**
     * A state flag to indicate that the selector is selected.
     */
    data object Selected : SelectorMode

    /**
     * A state flag to indicate that the selector is in its default state.
     */
    data object Default : SelectorMode
}
