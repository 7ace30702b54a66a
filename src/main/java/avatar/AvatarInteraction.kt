/*
 * Immutable pair of debounce time and click callback, produced by AvatarInteractionBuilder.
 */
package avatar

import java.util.Objects

internal class AvatarInteraction(
    override val customDebounceTimeMs: Long,
    override val onClick: (() -> Unit)?
) : AvatarInteractionSource {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AvatarInteraction
        return customDebounceTimeMs == other.customDebounceTimeMs &&
            onClick == other.onClick
    }

    override fun hashCode(): Int {
        return Objects.hash(customDebounceTimeMs, onClick)
    }

    override fun toString(): String {
        return "AvatarInteraction(" +
            "customDebounceTimeMs=$customDebounceTimeMs, " +
            "onClick=$onClick" +
            ")"
    }
}
