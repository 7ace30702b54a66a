/*
 * Draws a full-width bar with rounded corners that shows an optional label and value over a
 * progress fill painted from the left edge. Any color passed in explicitly replaces the theme
 * default from ScopeBarDefaultParams. The bar is clickable only when onClick is given. The texts
 * sit in a FlowRow, and drawProgress paints the fill behind that row, sized from progress.
 */
package com.calnono.flame.components.view.bar

import accessibility.hiddenForTalkBack
import accessibility.tag
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import com.calnono.flame.components.utils.ThrottledAction
import theme.FlameTheme

/**
 * Renders a scope bar that displays a label, a value, and a progress indicator.
 *
 * @param progress Fraction of the bar width covered by the progress indicator.
 */
@Composable
public fun ScopeBar(
    modifier: Modifier = Modifier,
    label: AnnotatedString? = null,
    value: AnnotatedString? = null,
    progress: Float = 0f,
    theme: FlameTheme = ScopeBarDefaultParams.getDefaultTheme(),
    titleColor: Color? = null,
    valueColor: Color? = null,
    labelColor: Color? = null,
    onClick: (() -> Unit)? = null,
    onClickLabel: String? = null,
    isBold: Boolean = true,
    labelStyle: TextStyle = ScopeBarDefaultParams.getDefaultLabelTextStyleValue(isBold, theme),
    valueStyle: TextStyle = ScopeBarDefaultParams.getDefaultValueTextStyleValue(isBold, theme),
    throttleIntervalMs: Long = 450L,
    resourceName: String? = null,
    showForAccessibility: Boolean = true,
    testTag: String = "scopeBar"
) {
    // titleColor becomes the bar's background. labelColor and valueColor never color the texts,
    // which take their colors from labelStyle and valueStyle; both are passed only to
    // drawProgress.
    val color = titleColor ?: ScopeBarDefaultParams.getTitleColor(theme)
    val valueTextColor = valueColor ?: ScopeBarDefaultParams.getValueColor(theme)
    val labelTextColor = labelColor ?: ScopeBarDefaultParams.getLabelColor(theme)

    // Modifier order matters here. The vertical padding comes before clip, so the rounded
    // background and the clickable area start inside that padding. Clip comes before background,
    // so the fill gets the rounded corners.
    Box(
        modifier = modifier
            .tag(tag = testTag, contentDescription = resourceName)
            .padding(top = theme.spacing.small, bottom = theme.spacing.small)
            .clip(RoundedCornerShape(theme.borderRadius.base))
            .fillMaxWidth()
            .background(color)
            .then(
                if (onClick != null) {
                    // The bar becomes a focusable button only when onClick is non-null. The
                    // handler is passed to ThrottledAction together with throttleIntervalMs.
                    Modifier
                        .clickable(
                            enabled = true,
                            onClickLabel = onClickLabel,
                            role = Role.Button,
                            onClick = ThrottledAction(throttleIntervalMs, onClick)
                        )
                        .focusable(enabled = true)
                } else Modifier
            )
            .then(if (!showForAccessibility) Modifier.hiddenForTalkBack() else Modifier),
        contentAlignment = Alignment.Center
    ) {
        // drawBehind is placed before the medium padding, so the progress fill covers the whole
        // row, padding included, behind the texts.
        FlowRow(
            modifier = Modifier
                .fillMaxHeight()
                .drawBehind {
                    drawProgress(progress, labelTextColor, valueTextColor)
                }
                .padding(theme.spacing.medium),
            horizontalArrangement = Arrangement.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // Both texts are hidden from TalkBack, so neither is read out as an item of its own. A
            // null label or value is simply left out of the row.
            if (label != null) {
                Text(
                    text = label,
                    modifier = Modifier
                        .tag(tag = "${testTag}_label")
                        .hiddenForTalkBack(),
                    style = labelStyle
                )
            }
            if (value != null) {
                Text(
                    text = value,
                    modifier = Modifier
                        .tag(tag = "${testTag}_value")
                        .hiddenForTalkBack()
                        .padding(start = theme.spacing.small),
                    style = valueStyle
                )
            }
        }
    }
}

/**
 * Fills a rectangle from the top-left corner whose width is the row width times progress, so 0.4
 * on a 300 px row gives 120 px. Progress is not clamped.
 */
private fun DrawScope.drawProgress(
    progress: Float,
    color: Color,
    secondaryColor: Color
) {
    val width = size.width
    val height = size.height
    val progressWidth = width * progress

    drawRect(
        color = color,
        topLeft = Offset.Zero,
        size = Size(progressWidth, height)
    )

    // Draws the same rectangle again over the first one. Its color stays at color while progress
    // is below 1f and switches to secondaryColor at 1f or above. For example, 1f on a 300 px row
    // paints all 300 px in secondaryColor.
    drawRect(
        color = if (progress < 1f) color else secondaryColor,
        topLeft = Offset.Zero,
        size = Size(progressWidth, height)
    )
}
