/*
 * Defines a closed set of tag appearances, each pairing a background colour picker with a
 * composable text-style builder and an optional icon tint. Callers pass a ButtonColorScheme, plus
 * a SemanticTextStyle and a selectable flag for text. Every preset starts from
 * style.tag(selectable) and swaps in a scheme colour, while Custom returns fixed values and
 * fromCode maps integer codes to presets.
 */
package com.calnono.flame.components.view.v2.text.tag

import accessibility.color
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import theme.ButtonColorScheme
import app.ui.typography.SemanticTextStyle

sealed class TagType2(
    val bgColor: (ButtonColorScheme) -> Color,
    val textStyle: @Composable (SemanticTextStyle, Boolean, ButtonColorScheme) -> TextStyle,
    val defaultInfoIconTint: @Composable ((ButtonColorScheme) -> Color)? = null
) {
    data object Primary : TagType2(
        { scheme -> scheme.secondaryColor },
        { style, isSelectable, scheme ->
            style.tag(isSelectable).color(scheme.textColor)
        },
        { scheme -> scheme.iconTint }
    )

    /**
     * Success, Alert and Warning leave defaultInfoIconTint null and set the text colour through
     * copy rather than the color extension.
     */
    data object Success : TagType2(
        { scheme -> scheme.successBackground },
        { style, selectable, scheme ->
            style.tag(selectable).copy(color = scheme.successTextColor())
        }
    )

    data object Alert : TagType2(
        { scheme -> scheme.alertBackground },
        { style, selectable, scheme ->
            style.tag(selectable).copy(color = scheme.alertTextColor)
        }
    )

    data object Warning : TagType2(
        { scheme -> scheme.warningBackground },
        { style, selectable, scheme ->
            style.tag(selectable).copy(color = scheme.warningTextColor)
        }
    )

    data object Neutral : TagType2(
        { scheme -> scheme.neutralBackground },
        { style, isSelectable, scheme ->
            style.tag(isSelectable).color(scheme.textColor)
        },
        { scheme -> scheme.iconTint }
    )

    /**
     * Info uses the scheme's secondaryColor as its text colour, the same colour Primary uses as
     * its background.
     */
    data object Info : TagType2(
        { scheme -> scheme.infoBackground },
        { style, isSelectable, scheme ->
            style.tag(isSelectable).color(scheme.secondaryColor)
        },
        { scheme -> scheme.infoIconTint }
    )

    data object Promotion : TagType2(
        { scheme -> scheme.promotionBackground },
        { style, isSelectable, scheme ->
            style.tag(isSelectable).color(scheme.promotionTextColor())
        },
        { scheme -> scheme.promotionIconTint }
    )

    data object Red : TagType2(
        { scheme -> scheme.redBackground },
        { style, isSelectable, scheme ->
            style.tag(isSelectable).color(scheme.textColor)
        },
        { scheme -> scheme.iconTint }
    )

    data object RedStrong : TagType2(
        { scheme -> scheme.redStrongBackground },
        { style, isSelectable, scheme ->
            style.tag(isSelectable).color(scheme.textColor)
        },
        { scheme -> scheme.iconTint }
    )

    data object BlueElectric : TagType2(
        { scheme -> scheme.blueElectricBackground },
        { style, isSelectable, scheme ->
            style.tag(isSelectable).color(scheme.textColor)
        },
        { scheme -> scheme.iconTint }
    )

    /**
     * Custom ignores the scheme, style and selectable flag, and its icon tint always equals the
     * custom text style's colour.
     */
    data class Custom(
        private val customBgColor: Color,
        private val customTextStyle: TextStyle
    ) : TagType2(
        bgColor = { customBgColor },
        textStyle = { _, _, _ -> customTextStyle },
        defaultInfoIconTint = { customTextStyle.color }
    )

    companion object {
        // Only the ten listed codes map to presets, and Custom is never produced here; any other
        // value, such as 7 or -1, falls back to Primary, the same as code 0.
        fun fromCode(code: Int): TagType2 = when (code) {
            0 -> Primary
            6 -> Success
            8 -> Alert
            10 -> Warning
            11 -> Neutral
            12 -> Info
            13 -> Promotion
            14 -> Red
            15 -> RedStrong
            16 -> BlueElectric
            else -> Primary // Default fallback
        }
    }
}
