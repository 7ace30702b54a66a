/*
 * Sixteen avatar states, each joining one of four sizes with one of four border styles under an
 * Int code. Both the size and the border are derived from the entry's name each time they are
 * asked for, and fromValue maps a code back to its entry.
 */
package com.calnono.flame.components.view.image

import app.avatar.ProfileAvatarBorder
import app.avatar.ProfileAvatarSize

/**
 * Codes run in blocks of four per size, and each block goes white, white with shadow, grey, grey
 * with shadow. For example, 9 falls in the third block at position 1, which is
 * MEDIUM_BORDER_WHITE_SHADOW.
 */
enum class ProfileAvatarState(val value: Int) {
    TINY_BORDER_WHITE(0),
    TINY_BORDER_WHITE_SHADOW(1),
    TINY_BORDER_GREY(2),
    TINY_BORDER_GREY_SHADOW(3),
    SMALL_BORDER_WHITE(4),
    SMALL_BORDER_WHITE_SHADOW(5),
    SMALL_BORDER_GREY(6),
    SMALL_BORDER_GREY_SHADOW(7),
    MEDIUM_BORDER_WHITE(8),
    MEDIUM_BORDER_WHITE_SHADOW(9),
    MEDIUM_BORDER_GREY(10),
    MEDIUM_BORDER_GREY_SHADOW(11),
    LARGE_BORDER_WHITE(12),
    LARGE_BORDER_WHITE_SHADOW(13),
    LARGE_BORDER_GREY(14),
    LARGE_BORDER_GREY_SHADOW(15);

    /** The avatar size the state's name gives: TINY, SMALL, MEDIUM or LARGE. */
    fun getSizeSpec(): ProfileAvatarSize = when {
        // Any name that does not start with TINY, SMALL or MEDIUM falls through to Large, so
        // renaming an entry can silently change its size.
        name.startsWith("TINY") -> ProfileAvatarSize.Tiny
        name.startsWith("SMALL") -> ProfileAvatarSize.Small
        name.startsWith("MEDIUM") -> ProfileAvatarSize.Medium
        else -> ProfileAvatarSize.Large
    }

    /** The border the state's name gives: white or grey, with or without shadow. */
    fun getBorderSpec(): ProfileAvatarBorder {
        // For example, MEDIUM_BORDER_GREY_SHADOW has no WHITE but does end with SHADOW, so it gets
        // GreyShadowBorder.
        val white = name.contains("WHITE")
        val shadow = name.endsWith("SHADOW")
        return when {
            white && shadow -> ProfileAvatarBorder.WhiteShadowBorder
            white -> ProfileAvatarBorder.WhiteBorder
            shadow -> ProfileAvatarBorder.GreyShadowBorder
            else -> ProfileAvatarBorder.GreyBorder
        }
    }

    companion object {
        /**
         * The map is built once from all entries. If two entries ever shared a value, associateBy
         * would keep the last one.
         */
        private val map = ProfileAvatarState.entries.associateBy(ProfileAvatarState::value)
        /**
         * Returns null for any code without an entry, such as 16 or -1.
         */
        fun fromValue(status: Int) = map[status]
    }
}
