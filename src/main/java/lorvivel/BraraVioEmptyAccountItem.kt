package lorvivel

/**
 * Holds only text plus itemOrder, with no id, unlike BraraVioAccountItem.
 */
data class BraraVioEmptyAccountItem(
    val header: CharSequence,
    val message: CharSequence,
    override val itemOrder: Int
) : BraraVioItem
