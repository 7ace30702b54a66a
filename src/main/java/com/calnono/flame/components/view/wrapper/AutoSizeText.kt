package com.calnono.flame.components.view.wrapper

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Each relayout that still overflows shrinks the font size or the letter spacing by this much. */
private val AUTO_SIZE_STEP = 0.1.sp

/**
 * A text that shrinks to fit: it starts at [autoSizeStep]'s max and, while its layout overflows
 * [maxLines] or the width, steps the font size or the letter spacing down towards the range's
 * min. A text that still does not fit at the min is cut as [overflow] says.
 */
@Composable
fun AutoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    autoSizeStep: FontSizeRange,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    textStyle: TextStyle,
) {
    var current by remember(text, autoSizeStep) { mutableStateOf(autoSizeStep.max) }
    val style = when (autoSizeStep.resizeType) {
        FontSizeRange.ResizeType.FONT_SIZE -> textStyle.copy(fontSize = current)
        FontSizeRange.ResizeType.FONT_SPACING -> textStyle.copy(letterSpacing = current)
    }
    Text(
        text = text,
        modifier = modifier,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        softWrap = maxLines > 1,
        style = style,
        onTextLayout = { result ->
            if (autoSizeStep.enabled && result.hasVisualOverflow && current.value > autoSizeStep.min.value) {
                current = maxOf(current.value - AUTO_SIZE_STEP.value, autoSizeStep.min.value).sp.coerceType(current)
            }
        },
    )
}

/** Keeps the unit of [like] (sp or em) for a computed value. */
private fun TextUnit.coerceType(like: TextUnit): TextUnit = if (like.isEm) TextUnit(value, like.type) else this
