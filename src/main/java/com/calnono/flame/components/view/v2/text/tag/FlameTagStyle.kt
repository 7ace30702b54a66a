package com.calnono.flame.components.view.v2.text.tag

import androidx.compose.ui.graphics.Color

/**
 * Decoration of a tag: its type (colours and text style), an optional tint for the info icon and
 * whether the info icon shows. Built by tag.TagDecorationBuilder.
 */
interface FlameTagStyle {
    val type: TagType2
    val backgroundColor: Color?
    val isInfoVisible: Boolean
}
