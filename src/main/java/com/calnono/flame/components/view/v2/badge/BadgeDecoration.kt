package com.calnono.flame.components.view.v2.badge

import accessibility.color
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.typography.SemanticTextStyle

/**
 * Interface that defines the decoration of a badge component.
 */
interface BadgeDecoration {

    /**
     * The style of the badge.
     */
    val style: BadgeStyle
        get() = BadgeStyle.DEFAULT

    /**
     * The format of the text.
     */
    val textFormat: TextFormat
        get() = TextFormat.HUNDRED

    /**
     * The size type of the badge.
     */
    val type: BadgeType

    /**
     * Format of text for a badge. States the maximum allowed text for the badge.
     */
    enum class TextFormat {

        /**
         * Limited up to two digits, larger values are shown as '99+'.
         */
        HUNDRED,

        /**
         * Limited to three digits, larger values are shown as '999+'.
         */
        THOUSANDS,

        /**
         * Shows the full value and adds a '+' symbol at the end to state that there
         * are more items available. Example, '5+'.
         */
        MORE_ITEMS;

        /**
         * The empty companion object lets other code add extension members reachable as
         * TextFormat.someName.
         */
        companion object
    }

    /**
     * Defines the type of the badge regarding size and text style.
     */
    sealed class BadgeType(
        val textStyle: @Composable (SemanticTextStyle, Boolean, Color) -> TextStyle,
        val minWidth: Dp,
        val minHeight: Dp) {

        /**
         * Width and height are both 4.dp, so a Small badge with no label still draws at least a
         * 4x4 dp shape.
         */
        data object Small : BadgeType(
            textStyle = { semanticTextStyle, bold, textColor -> semanticTextStyle.badgeSmall(bold).color(textColor) },
            minWidth = smallSize,
            minHeight = smallSize,
        )

        /**
         * Medium works like Small but with an 8x8 dp minimum and the badgeMedium text style,
         * recoloured to the given text colour.
         */
        data object Medium : BadgeType(
            textStyle = { semanticTextStyle, bold, textColor -> semanticTextStyle.badgeMedium(bold).color(textColor) },
            minWidth = mediumSize,
            minHeight = mediumSize,
        )

        /**
         * These sizes are private, so the Small and Medium objects are the only way to get them.
         */
        companion object {
            /**
             * The default small size of the badge.
             */
            private val smallSize = 4.dp

            /**
             * The default medium size of the badge.
             */
            private val mediumSize = 8.dp
        }
    }

    /**
     * Style the colors and border of the badge.
     */
    enum class BadgeStyle {

        /**
         * Fills all the internal area with the primary color, without a border.
         */
        DEFAULT,

        /**
         * Fills all the internal area with the primary color and adds a border using the stroke color.
         */
        STROKE,

        /**
         * Fills all the internal area with the inverted color, without a border.
         */
        INVERTED,

        /**
         * Fills all the internal area with the inverted color and adds a border using the primary color.
         */
        INVERTED_WITH_STROKE,

        /**
         * Similar to the Inverted style, fills all the internal area with the inverted color,
         * but uses a different label color.
         */
        SECONDARY_INVERTED,

        /**
         * Similar to the Secondary Inverted style, but adds a border using the secondary stroke color.
         */
        SECONDARY_INVERTED_WITH_STROKE;

        /**
         * The empty companion object lets other code add extension members reachable as
         * BadgeStyle.someName.
         */
        companion object
    }
}
