package contactlist

/**
 * Default data definition of the list item interaction.
 */
object EmptyListItemInteraction: ListItemInteraction
{
    // No click handler by default; the debounce time stays at the 450 ms interface default.
    override val onClick: ((ListItemData) -> Unit)? = null
}
