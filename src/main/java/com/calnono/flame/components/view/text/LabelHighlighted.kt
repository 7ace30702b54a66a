package com.calnono.flame.components.view.text

import accessibility.hiddenForAccessibility as accessibilityHidden
import accessibility.tag as applyTestTag
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.ThrottledAction
import theme.FlameTheme

/**
 * Composable that highlights text with a background color and optional click behavior.
 *
 * @param modifier Compose modifier.
 * @param annotatedText rich text to render inside the highlight.
 * @param theme visual theme used to resolve defaults.
 * @param color highlight color (default taken from the theme).
 * @param heightScale vertical expansion of the highlight area.
 * @param widthScale horizontal expansion of the highlight area.
 * @param offsetX horizontal offset of the highlight area.
 * @param offsetY vertical offset of the highlight area.
 * @param cornerRadius radius of highlight corners.
 * @param onClick optional click callback.
 * @param onClickLabel accessibility label for the click action.
 * @param intervalMs anti-spam interval for click.
 * @param contentDescription optional accessibility description.
 * @param visibleToAccessibility whether it is visible to accessibility services.
 * @param textStyle optional text style override.
 * @param testTag tag used by UI tests.
 */
@Composable
public fun LabelHighlighted(
    modifier: Modifier = Modifier,
    annotatedText: AnnotatedString,
    theme: FlameTheme = FlameConfigState.config,
    color: Color = theme.color.primary(),
    heightScale: Float = 1f,
    widthScale: Float = 1f,
    offsetX: Int = 0,
    offsetY: Int = 0,
    cornerRadius: Float = 4f,
    onClick: (() -> Unit)? = null,
    onClickLabel: String? = null,
    intervalMs: Long = 450L,
    contentDescription: String? = null,
    visibleToAccessibility: Boolean = true,
    textStyle: TextStyle? = null,
    testTag: String = "labelHighlighted",
) {
    val measurer = rememberTextMeasurer()
    // This must use the same style fallback as drawText, or the measured box won't match the drawn
    // text. The centering inset is half the extra space: width 200px with widthScale 1.5 gives
    // (300 - 200) / 2 = 50px.
    val size = measurer.measure(annotatedText, textStyle ?: TextStyle.Default).size
    val density = LocalDensity.current.density

    // Text is measured in pixels, so divide by density to get dp before scaling. For example,
    // 100px at density 2.0 gives 50dp, and heightScale 1.2 makes it 60dp.
    val height = (size.height / density).dp * heightScale
    val width = (size.width / density).dp * widthScale

    // Text drawn on a Canvas has no semantics of its own, so the text is exposed here for
    // accessibility services.
    Canvas(
        modifier = modifier
            .size(width, height)
            .semantics { text = annotatedText }
            .applyTestTag(testTag, contentDescription)
            .then(if (!visibleToAccessibility) Modifier.accessibilityHidden() else Modifier)
            .then(
                other = if (onClick != null) {
                    // The Button role and click action are added only when onClick is given.
                    Modifier.clickable(
                        enabled = true,
                        onClickLabel = onClickLabel,
                        role = Role.Button,
                        onClick = ThrottledAction(intervalMs, onClick),
                    )
                } else {
                    Modifier
                },
            ),
    ) {
        // this.size is the scaled canvas area; a bare size here would mean the measured text size
        // in pixels. offsetX and offsetY move the rectangle by raw pixels without changing its
        // size.
        drawRoundRect(
            cornerRadius = CornerRadius(cornerRadius),
            color = color,
            size = this.size,
            topLeft = Offset(offsetX.toFloat(), offsetY.toFloat()),
        )

        // Center the text inside the scaled highlight area
        drawText(
            textMeasurer = measurer,
            text = annotatedText,
            style = textStyle ?: TextStyle.Default,
            topLeft = Offset(
                x = ((size.width * widthScale) - size.width) / 2,
                y = ((size.height * heightScale) - size.height) / 2,
            ),
        )
    }
}
