/*
 * Holds a badge decoration's style, text format and type in read-only properties, and gives it
 * value equality, so two instances with the same three values compare and hash alike. toString
 * renders it as BadgeDecoration(style=..., textFormat=..., type=...).
 */
package com.calnono.flame.components.view.v2.badge

import com.calnono.flame.components.view.v2.badge.BadgeDecoration.BadgeStyle
import com.calnono.flame.components.view.v2.badge.BadgeDecoration.BadgeType
import com.calnono.flame.components.view.v2.badge.BadgeDecoration.TextFormat
import java.util.Objects

/**
 * Implementation of the [BadgeDecoration] interface.
 */
internal class BadgeDecorationImpl internal constructor(
    override val style: BadgeStyle,
    override val textFormat: TextFormat,
    override val type: BadgeType) : BadgeDecoration {

    @Suppress("EqualsWithHashCodeExist")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes rejects null and any other BadgeDecoration implementation,
        // such as DefaultBadgeDecoration, even when its values match.
        if (javaClass != other?.javaClass) return false
        other as BadgeDecorationImpl
        val sameStyle = style == other.style
        val sameFormat = textFormat == other.textFormat
        val sameType = type == other.type
        return sameStyle && sameFormat && sameType
    }

    override fun hashCode(): Int {
        // Hashes exactly the fields that equals compares, so equal instances always share a hash.
        return Objects.hash(style, textFormat, type)
    }

    override fun toString(): String = buildString {
        val style = "style=$style, "
        val format = "textFormat=$textFormat, "
        val type = "type=$type"
        val text = "BadgeDecoration($style$format$type)"
        append(text)
    }

}
