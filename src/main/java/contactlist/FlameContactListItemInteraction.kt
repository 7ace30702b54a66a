/*
 * Value object built by ListItemInteractionBuilder.build(); it pairs a debounce time in
 * milliseconds with an optional click callback.
 */
package contactlist

import java.util.Objects

/**
 * Defines user interactivity towards the list item.
 */
internal class FlameContactListItemInteraction constructor(
    override val customDebounceTimeMs: Long,
    override val onClick: ((ListItemData) -> Unit)?
): ListItemInteraction
{
    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (FlameContactListItemInteraction::class.java != other?.javaClass) return false
        other as FlameContactListItemInteraction
        // onClick compares through the function object's own equals, so equality depends on
        // sharing the same callback instance or an equal function reference.
        return customDebounceTimeMs == other.customDebounceTimeMs && onClick == other.onClick
    }

    override fun hashCode(): Int = Objects.hash(customDebounceTimeMs, onClick)

    override fun toString(): String =
        "FlameContactListItemInteraction(customDebounceTimeMs=$customDebounceTimeMs, onClick=$onClick)"
}
