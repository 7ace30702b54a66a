/*
 * Fallback info-tag styling read by InfoTagDecorationBuilder. Colors, icon size and text config
 * are all null, and tagType has no fallback at all.
 */
package com.calnono.flame.components.view.v2.shortcut

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.calnono.flame.components.view.v2.text.tag.TagType2
import app.theme.text.TextStyleSource

internal object DefaultInfoTagDecoration : InfoTagDecorationSource {
    private val DEFAULT_BACKGROUND_COLOR: Color? = null
    private val DEFAULT_BORDER_COLOR: Color? = null
    private val DEFAULT_ICON_COLOR: Color? = null
    private val DEFAULT_ICON_SIZE: Dp? = null
    private val DEFAULT_TEXT_CONFIG: TextStyleSource? = null

    override val iconColor: Color?
        get() = DEFAULT_ICON_COLOR

    override val backgroundColor: Color?
        get() = DEFAULT_BACKGROUND_COLOR

    override val iconSize: Dp?
        get() = DEFAULT_ICON_SIZE

    /**
     * Reading this getter throws IllegalStateException. InfoTagDecorationBuilder reads tagType
     * only from its source, so it is reached only if this object itself is passed as that source.
     */
    override val tagType: TagType2?
        // there is no default tag type; it has to be provided explicitly
        get() = error("Hidden.")

    override val textConfig: TextStyleSource?
        get() = DEFAULT_TEXT_CONFIG

    override val borderColor: Color?
        get() = DEFAULT_BORDER_COLOR
}
