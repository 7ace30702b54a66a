/*
 * Immutable highlight content holding five nullable fields, with value-based equals, hashCode and
 * toString written out by hand.
 */
package listitem.highlight

import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIcon
import java.util.Objects

internal class ItemHighlightData (
    override val additionalInfo: String?,
    override val description: String?,
    override val icon: ActionLinkIcon?,
    override val label: String?,
    override val linkText: String?
) : ListItemHighlightContent {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so another ListItemHighlightContent such as
        // EmptyItemHighlightData is unequal even when all its fields are null; a null other also
        // fails here.
        if (ItemHighlightData::class.java != other?.javaClass) return false
        other as ItemHighlightData
        return additionalInfo == other.additionalInfo &&
            description == other.description &&
            icon == other.icon &&
            label == other.label &&
            linkText == other.linkText
    }

    /**
     * Hashes the same five fields that equals compares, so equal instances always produce the same
     * hash.
     */
    override fun hashCode(): Int =
        Objects.hash(additionalInfo, description, icon, label, linkText)

    override fun toString(): String =
        "ItemHighlightData(" +
            "additionalInfo=$additionalInfo, " +
            "description=$description, " +
            "icon=$icon, " +
            "label=$label, " +
            "linkText=$linkText" +
            ")"
}
