package listitem.highlight

/**
 * The default [ItemHighlightInteraction] object.
 */
object DefaultItemHighlightInteraction : ItemHighlightInteraction {
    /**
     * No handler, so builders without a source start with none.
     */
    override val onLinkClick: (() -> Unit)? = null
}
