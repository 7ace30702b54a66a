/*
 * Mutable builder that copies flags from a source decoration or, when none is given, from the
 * default object, lets callers change them, and snapshots them into an immutable value on build().
 */
package listitem.highlight

/**
 * Builder used to create an [ItemHighlightDecoration].
 */
class ItemHighlightDecorationBuilder(source: ItemHighlightDecoration? = null) {
    /**
     * The elvis only applies when source is null, so a builder made with no source starts with the
     * link enabled, the label not highlighted and no divider.
     */
    private var actionLinkIsEnabled: Boolean =
        source?.actionLinkIsEnabled ?: DefaultItemHighlightDecoration.actionLinkIsEnabled
    private var labelHighlight: Boolean =
        source?.labelHighlight ?: DefaultItemHighlightDecoration.labelHighlight
    private var showLineDivider: Boolean =
        source?.showLineDivider ?: DefaultItemHighlightDecoration.showLineDivider


    fun build(): ItemHighlightDecoration =
        ItemHighlightDecorationValue(
            actionLinkIsEnabled = actionLinkIsEnabled,
            labelHighlight = labelHighlight,
            showLineDivider = showLineDivider
        )

    /**
     * Sets whether the link is enabled.
     */
    fun setActionLinkIsEnabled(actionLinkIsEnabled: Boolean) {
        this.actionLinkIsEnabled = actionLinkIsEnabled
    }

    fun setLabelHighlight(labelHighlight: Boolean) {
        this.labelHighlight = labelHighlight
    }

    fun setShowLineDivider(showLineDivider: Boolean) {
        this.showLineDivider = showLineDivider
    }
}
