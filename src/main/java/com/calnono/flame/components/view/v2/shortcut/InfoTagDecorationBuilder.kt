/*
 * Gathers info-tag styling from an optional source, falling back to DefaultInfoTagDecoration for
 * every field except tagType. tagType must come from the source or from setTagType before build(),
 * since the built decoration requires a non-null TagType2.
 */
package com.calnono.flame.components.view.v2.shortcut

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.calnono.flame.components.view.v2.text.tag.TagType2
import app.theme.text.TextStyleSource

internal class InfoTagDecorationBuilder(sourceData: InfoTagDecorationSource? = null) {
    private var backgroundColor = sourceData?.backgroundColor ?: DefaultInfoTagDecoration.backgroundColor

    private var borderColor = sourceData?.borderColor ?: DefaultInfoTagDecoration.borderColor

    private var iconColor = sourceData?.iconColor ?: DefaultInfoTagDecoration.iconColor

    private var iconSize = sourceData?.iconSize ?: DefaultInfoTagDecoration.iconSize

    /**
     * lateinit because there is no fallback. If neither the source nor setTagType supplies a
     * value, build() throws UninitializedPropertyAccessException.
     */
    private lateinit var tagType: TagType2
    fun setTagType(tagType: TagType2) {
        this.tagType = tagType
    }

    /**
     * This only assigns when the source has a non-null tagType, so the default object's throwing
     * getter is never read. A later setTagType call overrides the value from the source.
     */
    init {
        sourceData?.tagType?.let {
            tagType = it
        }
    }

    private var textConfig = sourceData?.textConfig ?: DefaultInfoTagDecoration.textConfig

    /**
     * For example, with a source that has a tagType and a null iconSize, the result keeps the
     * source's type and the default iconSize, which is null.
     */
    fun build(): InfoTagDecorationSource = FlameInfoTagDecoration(
        backgroundColor = this.backgroundColor,
        borderColor = this.borderColor,
        iconColor = this.iconColor,
        iconSize = this.iconSize,
        tagType = tagType,
        textConfig = this.textConfig,
    )
}

private data class FlameInfoTagDecoration(
    override val backgroundColor: Color?,
    override val borderColor: Color?,
    override val iconColor: Color?,
    override val iconSize: Dp?,
    override val tagType: TagType2,
    override val textConfig: TextStyleSource?
) : InfoTagDecorationSource
