/*
 * Builder that starts from a source interaction's callback, or from null when there is no source
 * or the source has none, and wraps the current callback on build().
 */
package listitem.highlight

/**
 * Builder used to create an [ItemHighlightInteraction].
 */
class ItemHighlightInteractionBuilder(
    source: ItemHighlightInteraction? = null
) {

    private var onLinkClick: (() -> Unit)? =
        source?.onLinkClick ?: DefaultItemHighlightInteraction.onLinkClick

    fun build(): ItemHighlightInteraction =
        ItemHighlightInteractionValue(
            onLinkClick = onLinkClick
        )

    fun setOnLinkClick(onLinkClick: (() -> Unit)?) {
        this.onLinkClick = onLinkClick
    }
}
