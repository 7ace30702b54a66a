/*
 * Provides Composable helpers, each returning a copy of a TextStyle with one attribute replaced,
 * or the receiver unchanged when the argument is null, so optional values can be chained. Int
 * sizes are read as dp unless the sp flag is set, and dp is turned into sp through LocalDensity,
 * which is why these helpers must run in composition.
 */
package accessibility

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun TextStyle.color(
    color: Color?
): TextStyle {
    return color?.let { copy(color = it) } ?: this
}

@Composable
internal fun TextStyle.fontLineHeight(
    lineHeight: Int?,
    isLineHeightInSp: Boolean = false
): TextStyle {
    if (lineHeight == null) {
        return this
    }

    // Dp to sp divides by the font scale, so 20 at fontScale 1.5 gives about 13.33.sp, which
    // renders at 20 dp whatever the user's font size setting.
    val newLineHeight = if (isLineHeightInSp) {
        lineHeight.sp
    } else {
        with(LocalDensity.current) { lineHeight.dp.toSp() }
    }

    return copy(lineHeight = newLineHeight)
}

@Composable
internal fun TextStyle.fontLineHeight(
    lineHeight: TextUnit?
): TextStyle {
    return lineHeight?.let { copy(lineHeight = it) } ?: this
}

@Composable
internal fun TextStyle.fontSize(
    fontSize: Int?,
    isFontSizeInSp: Boolean = false
): TextStyle {
    if (fontSize == null) {
        return this
    }

    // Same conversion as the line height: 16 at fontScale 2.0 becomes 8.sp, while with the sp flag
    // it stays 16.sp and follows the user's font scale.
    val newFontSize = if (isFontSizeInSp) {
        fontSize.sp
    } else {
        with(LocalDensity.current) { fontSize.dp.toSp() }
    }

    return copy(fontSize = newFontSize)
}

@Composable
internal fun TextStyle.fontSize(
    fontSize: TextUnit?
): TextStyle {
    return fontSize?.let { copy(fontSize = it) } ?: this
}

@Composable
internal fun TextStyle.textAlign(
    textAlign: TextAlign?
): TextStyle {
    return textAlign?.let { copy(textAlign = it) } ?: this
}

@Composable
internal fun TextStyle.fontScaling(enabled: Boolean = false): TextStyle {
    if (enabled) {
        return copy(lineHeight = lineHeight)
    }

    return this
}
