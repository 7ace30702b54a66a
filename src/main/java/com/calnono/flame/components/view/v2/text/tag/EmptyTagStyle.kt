package com.calnono.flame.components.view.v2.text.tag

import androidx.compose.ui.graphics.Color

/**
 * What a tag decoration starts from when no source is given: the first tag type, no info icon
 * tint of its own, no info icon.
 */
object EmptyTagStyle : FlameTagStyle {
    override val type: TagType2
        get() = TagType2.Primary

    override val backgroundColor: Color?
        get() = null

    override val isInfoVisible: Boolean
        get() = false
}
