/*
 * Builder for a FlameTagStyle that copies colour, type and info-icon visibility from a source or
 * from EmptyTagStyle, then builds a TagDecorationImpl.
 */
package tag

import androidx.compose.ui.graphics.Color
import com.calnono.flame.components.view.v2.text.tag.EmptyTagStyle
import com.calnono.flame.components.view.v2.text.tag.FlameTagStyle
import com.calnono.flame.components.view.v2.text.tag.TagType2 as TagType

class TagDecorationBuilder(
    source: FlameTagStyle? = null
) {
    /**
     * The colour has no setter, so it stays whatever the source or EmptyTagStyle supplied; the
     * if/else keeps a source's null colour instead of falling back.
     */
    private var infoIconTint: Color? = if (source != null) source.backgroundColor else EmptyTagStyle.backgroundColor
    private var type: TagType = source?.type ?: EmptyTagStyle.type
    private var withInfoIcon = source?.isInfoVisible ?: EmptyTagStyle.isInfoVisible

    fun build(): FlameTagStyle = TagDecorationImpl(
        infoIconTint = infoIconTint,
        type = type,
        withInfoIcon = withInfoIcon
    )

    fun setType(newType: TagType) {
        type = newType
    }

    fun setWithInfoIcon(newWithInfoIcon: Boolean) {
        withInfoIcon = newWithInfoIcon
    }
}
