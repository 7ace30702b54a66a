/*
 * Immutable interaction holding one optional callback.
 */
package listitem.highlight

import java.util.Objects

internal class ItemHighlightInteractionValue(
    override val onLinkClick: (() -> Unit)?
) : ItemHighlightInteraction {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (ItemHighlightInteractionValue::class.java != other?.javaClass) return false
        other as ItemHighlightInteractionValue
        // Equality relies on the function object's own equals, so two separately created lambdas
        // with identical bodies can still be unequal.
        return onLinkClick == other.onLinkClick
    }

    override fun hashCode(): Int = Objects.hash(onLinkClick)

    override fun toString(): String =
        "ItemHighlightInteraction(" +
            "onLinkClick=$onLinkClick" +
            ")"
}
