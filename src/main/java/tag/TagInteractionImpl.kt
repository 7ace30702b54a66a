/*
 * Immutable TagInteraction holding one optional click function, with equality and hashing
 * delegated to that function value.
 */
package tag

import java.util.Objects

internal class TagInteractionImpl(
    private val onClick: (() -> Unit)?
) : TagInteraction {

    override fun onClick(): (() -> Unit)? =
        onClick

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as TagInteractionImpl

        // Function values compare with their own equals, so two interactions are equal when they
        // hold the same handler object or when both hold null.
        return (onClick() == other.onClick())
    }

    override fun hashCode(): Int =
        Objects.hash(onClick())

    override fun toString(): String =
        "TagInteraction(onClick=${onClick()})"

}
