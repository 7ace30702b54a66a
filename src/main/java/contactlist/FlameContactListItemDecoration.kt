/*
 * Value object built by ListItemDecorationBuilder.build(); its identity rests on the avatar size
 * alone.
 */
package contactlist

import avatar.FlameAvatarSize
import java.util.Objects

/**
 * Immutable decoration values of a list item.
 */
internal class FlameContactListItemDecoration constructor(
    override val avatarSize: FlameAvatarSize
): ListItemDecoration
{
    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        // The exact class check keeps it unequal to EmptyListItemDecoration, even though both
        // report the same Medium avatar size.
        if (FlameContactListItemDecoration::class.java != other?.javaClass) return false
        other as FlameContactListItemDecoration
        return avatarSize == other.avatarSize
    }

    override fun hashCode(): Int = Objects.hash(avatarSize)

    override fun toString(): String =
        "FlameContactListItemDecoration(avatarSize=$avatarSize)"
}
