/*
 * Immutable decoration produced by the builder, compared by its three flags rather than by
 * identity.
 */
package listitem.highlight

import java.util.Objects

internal class ItemHighlightDecorationValue(
    override val actionLinkIsEnabled: Boolean,
    override val labelHighlight: Boolean,
    override val showLineDivider: Boolean
) : ItemHighlightDecoration {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so an object such as DefaultItemHighlightDecoration never
        // equals this value even with matching flags.
        if (ItemHighlightDecorationValue::class.java != other?.javaClass) return false
        other as ItemHighlightDecorationValue
        return actionLinkIsEnabled == other.actionLinkIsEnabled &&
            labelHighlight == other.labelHighlight &&
            showLineDivider == other.showLineDivider
    }

    override fun hashCode(): Int =
        Objects.hash(actionLinkIsEnabled, labelHighlight, showLineDivider)

    /**
     * Labels the output with the interface name, not the class name.
     */
    override fun toString(): String =
        "ItemHighlightDecoration(" +
            "actionLinkIsEnabled=$actionLinkIsEnabled, " +
            "labelHighlight=$labelHighlight, " +
            "showLineDivider=$showLineDivider" +
            ")"
}
