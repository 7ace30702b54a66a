package contactlist

/**
 * Builds the interactive responses of the list item.
 */
class ListItemInteractionBuilder constructor(source: ListItemInteraction? = null)
{
    /**
     * With no source, this is the 450 ms interface default.
     */
    private var customDebounceTimeMs: Long = source?.customDebounceTimeMs ?:
        EmptyListItemInteraction.customDebounceTimeMs

    /**
     * A source whose onClick is null keeps null; with no source, it is also null.
     */
    private var onClick: ((ListItemData) -> Unit)? = source?.onClick ?:
        EmptyListItemInteraction.onClick

    /**
     * Creates an immutable instance
     * from the current values.
     */
    fun build(): ListItemInteraction = FlameContactListItemInteraction(
        customDebounceTimeMs = this.customDebounceTimeMs,
        onClick = this.onClick)
}
