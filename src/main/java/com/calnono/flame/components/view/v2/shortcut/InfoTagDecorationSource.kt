package com.calnono.flame.components.view.v2.shortcut

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.calnono.flame.components.view.v2.text.tag.TagType2
import app.theme.text.TextStyleSource

/**
 * tagType is nullable here, yet a built decoration always holds one. build fails if neither the
 * source nor setTagType supplied it.
 */
interface InfoTagDecorationSource {
    /**
     * Used for the Container
     * @property backgroundColor Color - Optional Color for the background of the InfoTag
     */
    val backgroundColor: Color?

    /**
     * Used for Icon Color
     * @property iconColor Optional color of the Icon.
     */
    val iconColor: Color?
    /**
     * Used for the Container border color.
     */
    val borderColor: Color?

    /**
     * Size of the icon.
     */
    val iconSize: Dp?
    /**
     * Type of the tag; it has no default value and must be provided.
     */
    val tagType: TagType2?

    /**
     * Text style configuration.
     */
    val textConfig: TextStyleSource?
}
