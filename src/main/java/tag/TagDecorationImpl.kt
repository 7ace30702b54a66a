/*
 * Immutable FlameTagStyle from TagDecorationBuilder. It exposes infoIconTint as backgroundColor
 * and withInfoIcon as isInfoVisible, and bases equality on those three values.
 */
package tag

import androidx.compose.ui.graphics.Color
import com.calnono.flame.components.view.v2.text.tag.FlameTagStyle
import com.calnono.flame.components.view.v2.text.tag.TagType2 as TagType
import java.util.Objects

internal class TagDecorationImpl(
    private val infoIconTint: Color?,
    override val type: TagType,
    private val withInfoIcon: Boolean
) : FlameTagStyle {

    override val backgroundColor: Color?
        get() = infoIconTint

    override val isInfoVisible: Boolean
        get() = withInfoIcon

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact-class comparison means that any other FlameTagStyle implementation never equals
        // this class, even with the same colour, type and flag.
        if (other == null || this::class != other::class) return false

        other as TagDecorationImpl

        return (backgroundColor == other.backgroundColor) &&
            (type == other.type) &&
            (isInfoVisible == other.isInfoVisible)
    }

    override fun hashCode(): Int =
        Objects.hash(backgroundColor, type, isInfoVisible)

    /**
     * toString prints the internal names while reading the overriding properties, which return the
     * same stored values.
     */
    override fun toString(): String =
        "TagDecoration(" +
            "infoIconTint=$backgroundColor, " +
            "type=$type, " +
            "withInfoIcon=$isInfoVisible)"

}
