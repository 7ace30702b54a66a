/*
 * Display flags for a highlighted list item; the link defaults to enabled.
 */
package listitem.highlight

interface ItemHighlightDecoration {
    val labelHighlight: Boolean

    val showLineDivider: Boolean

    val actionLinkIsEnabled: Boolean
        get() = true
}
