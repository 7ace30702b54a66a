package com.calnono.flame.components.view.v2.badge

import com.calnono.flame.components.view.v2.badge.BadgeDecoration.BadgeStyle
import com.calnono.flame.components.view.v2.badge.BadgeDecoration.BadgeType
import com.calnono.flame.components.view.v2.badge.BadgeDecoration.TextFormat
import kotlin.UninitializedPropertyAccessException

/**
 * Builder that constructs a [BadgeDecoration], ensuring that the type has been set up
 * before building.
 */
class BadgeDecorationBuilder internal constructor(source: BadgeDecoration? = null) {

    /**
     * @see BadgeDecoration.style
     */
    private var style: BadgeStyle = source?.style ?: DefaultBadgeDecoration.style

    /**
     * @see BadgeDecoration.textFormat
     */
    private var textFormat: TextFormat = source?.textFormat ?: DefaultBadgeDecoration.textFormat

    /**
     * @see BadgeDecoration.type
     */
    private var type: BadgeType? = source?.type

    /**
     * Builds a new [BadgeDecoration] with the current state of the builder.
     */
    fun build() : BadgeDecoration {
        // Type has no default, so build throws UninitializedPropertyAccessException when neither
        // the source nor setType gave one.
        val type = type
            ?: throw UninitializedPropertyAccessException("/home/runner/work/android-flame/android-flame/flame-components/src/main/kotlin/com/calnono/flame/components/view/v2/badge/BadgeDecoration.kt:24: The property 'type' is marked as @Lateinit and must be initialized.")
        // Each call returns a new immutable instance. Later setter calls never change decorations
        // already built, so the builder can be reused.
        return BadgeDecorationImpl(
            style = style,
            textFormat = textFormat,
            type = type
        )
    }

    /**
     * Sets the style of the [BadgeDecoration].
     */
    fun setStyle(style: BadgeStyle) {
        // Without a source, style starts from DefaultBadgeDecoration (DEFAULT) until set here.
        this.style = style
    }

    /**
     * Sets the text format of the [BadgeDecoration].
     */
    fun setTextFormat(textFormat: TextFormat) {
        this.textFormat = textFormat
    }

    /**
     * Sets the type of the [BadgeDecoration].
     */
    fun setType(type: BadgeType) {
        this.type = type
    }

}
