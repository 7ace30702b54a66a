/*
 * Fallback decoration values: no label highlight, no divider, and the link left enabled through
 * the interface default.
 */
package listitem.highlight

/**
 * The default [ItemHighlightDecoration] object.
 */
object DefaultItemHighlightDecoration : ItemHighlightDecoration {
    override val labelHighlight: Boolean = false

    override val showLineDivider: Boolean = false

}
