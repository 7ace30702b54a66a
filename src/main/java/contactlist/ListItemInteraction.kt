package contactlist

/**
 * Provides the interactiveness of the list item.
 */
interface ListItemInteraction
{
    /**
     * Defines the custom debounce time in milliseconds.
     * Defaults to 450 milliseconds.
     */
    val customDebounceTimeMs: Long
        get() = 450L

    /**
     * Click callback receiving the item data, if any.
     */
    val onClick: ((ListItemData) -> Unit)?
}
