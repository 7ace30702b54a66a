/*
 * Immutable ShortcutGroup whose equality, hash and text output cover both the nullable description
 * and the item list.
 */
package shortcutgroup

import java.util.Objects

internal class GroupData(
    override val contentDescription: GroupDescription?,
    override val items: List<ShortcutItem>
) : ShortcutGroup {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, then compares the description and the items; list
        // equality checks elements in order, so [a, b] and [b, a] differ.
        if (other?.javaClass != javaClass) return false

        other as GroupData

        if (contentDescription != other.contentDescription) return false
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int = Objects.hash(contentDescription, items)

    override fun toString(): String {
        val descStrLine = "contentDescription=$contentDescription, "
        val typeStrLine = "items=$items"
        return "FlameShortcutRoundedGroupData($descStrLine$typeStrLine)"
    }
}
