/*
 * Immutable decoration values produced by AvatarDecorationBuilder. Equality, hashing and toString
 * all use the same four fields.
 */
package avatar

import java.util.Objects

internal class AvatarDecoration(
    override val enabled: Boolean,
    override val isSideBarNoProgress: Boolean,
    override val progressBar: Int?,
    override val size: FlameAvatarSize
) : AvatarDecorationSource {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so NoAvatarDecoration and other AvatarDecorationSource
        // implementations never compare equal to this.
        if (javaClass != other?.javaClass) return false
        other as AvatarDecoration
        return enabled == other.enabled &&
            isSideBarNoProgress == other.isSideBarNoProgress &&
            progressBar == other.progressBar &&
            size == other.size
    }

    override fun hashCode(): Int {
        return Objects.hash(enabled, isSideBarNoProgress, progressBar, size)
    }

    override fun toString(): String {
        return "AvatarDecoration(" +
            "enabled=$enabled, " +
            "isSideBarNoProgress=$isSideBarNoProgress, " +
            "progressBar=$progressBar, " +
            "size=$size" +
            ")"
    }
}
