/*
 * Immutable interaction value from the interaction builder, compared by debounce time and
 * callback.
 */
package app.selector

import java.util.Objects

internal class SelectorHorizontalInteractionValue(
    override val customDebounceTimeMs: Long,
    override val onSelected: ((isSelected: Boolean) -> Unit)?
) : SelectorHorizontalInteraction {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SelectorHorizontalInteractionValue

        if (customDebounceTimeMs != other.customDebounceTimeMs) return false
        // Function values compare by reference, so two values built with separately created
        // callbacks are unequal even if the callbacks behave alike.
        if (onSelected != other.onSelected) return false

        return true
    }

    override fun hashCode(): Int {
        return Objects.hash(customDebounceTimeMs, onSelected)
    }

    override fun toString(): String {
        return "SelectorHorizontalInteraction(" +
                "customDebounceTimeMs=$customDebounceTimeMs, " +
                "onSelected=$onSelected" +
                ")"
    }
}
