/*
 * Immutable holder that the interaction builder returns, with equality, hashing and toString over
 * the debounce time, both flags and the callback.
 */
package accordion

import java.util.Objects

internal class AccordionInteractionImpl(
    override val customDebounceTimeMs: Long,
    override val forceClose: Boolean,
    override val isCloseable: Boolean,
    override val onClick: (() -> Unit)?,
) : AccordionInteraction {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AccordionInteractionImpl

        if (customDebounceTimeMs != other.customDebounceTimeMs) return false
        if (forceClose != other.forceClose) return false
        if (isCloseable != other.isCloseable) return false
        // The callback is compared with its own equals, so two separately created lambdas usually
        // make instances unequal.
        if (onClick != other.onClick) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same four fields that equals checks, so equal instances share a hash code.
        return Objects.hash(customDebounceTimeMs, forceClose, isCloseable, onClick)
    }

    override fun toString(): String {
        return buildString {
            append("AccordionInteraction(")
            append("customDebounceTimeMs=$customDebounceTimeMs, ")
            append("forceClose=$forceClose, ")
            append("isCloseable=$isCloseable, ")
            append("onClick=$onClick")
            append(")")
        }
    }
}
