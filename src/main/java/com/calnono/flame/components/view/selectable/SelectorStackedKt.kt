/*
 * Draws a tappable selector that shows a text value, an optional helper text and an optional icon,
 * styled as outlined or filled, with a badge in the corner when filled. It does not hold its own
 * selection: each accepted tap passes the opposite style to onClick, and the caller must pass that
 * style back in as style to redraw the selector. Taps are throttled through the shared
 * ClickThrottleState timestamp, so a tap on one selector can suppress a quick tap on another. The
 * two private helpers map the style to the background colour and border stroke.
 */
package com.calnono.flame.components.view.selectable

import android.os.SystemClock
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import accessibility.tag as automation
import theme.ButtonColorScheme
import com.calnono.flame.components.utils.ClickThrottleState
import com.calnono.flame.components.utils.TextHighlighter
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import theme.FlameTheme
import app.theme.text.FlameComposeTextStyle

// Componente selector label stacked
@Composable
fun SelectorStacked(
    modifier: Modifier = Modifier,
    style: SelectableStyle = SelectableDefaults.defaultStyle,
    config: SelectableConfig = SelectableDefaults.defaultVariant,
    value: String,
    emptyText: String = SelectableDefaults.emptyText,
    errorText: String = "EUR",
    icon: FlameImage? = SelectableDefaults.defaultSize,
    theme: FlameTheme = SelectableDefaults.theme,
    tag: String = "selectorStacked",
    isEnabled: Boolean = false,
    throttleMs: Long = 450L,
    padding: Dp = theme.spacing.vertical,
    onClick: ((SelectableStyle) -> Unit)? = null,
    unsetText: String? = SelectableDefaults.unsetText,
    unsetHint: String? = SelectableDefaults.unsetHint,
) {
    // Only FilledStyle counts as selected for the selectable semantics; OutlinedStyle reports as
    // unselected.
    val isSelected = style == SelectableStyle.FilledStyle
    // remember keeps one interaction source across recompositions, so press state is not lost when
    // the selector redraws.
    val interactionSource = remember { MutableInteractionSource() }
    // The outer Box carries the padding, click handling and test tag, and also lets the badge
    // overlap the inner box. With indication set to null, no ripple is drawn on tap.
    Box(
        modifier = modifier
            .padding(padding)
            .selectable(
                selected = isSelected,
                interactionSource = interactionSource,
                indication = null,
                role = Role.Button,
                onClick = {
                    // Ignora los clics que llegan antes de que pase el intervalo de throttle
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val elapsed = elapsedRealtime - ClickThrottleState.lastTime
                    if (elapsed > (ClickThrottleState.lastInterval ?: throttleMs)) {
                        // A tap is accepted only if strictly more time has passed than
                        // lastInterval, or throttleMs when lastInterval is null. lastTime is
                        // updated on every tap, including ignored ones. With 450 ms, taps at 1000
                        // and 1300 give an elapsed time of 300, so the second tap is ignored and
                        // lastTime becomes 1300. A tap at 1800 then gives 500 and fires.
                        onClick?.invoke(
                            when (style) {
                                // The callback receives the style the selector should switch to,
                                // not the current one.
                                SelectableStyle.OutlinedStyle -> SelectableStyle.FilledStyle
                                SelectableStyle.FilledStyle -> SelectableStyle.OutlinedStyle
                            }
                        )
                    }
                    ClickThrottleState.lastTime = SystemClock.elapsedRealtime()
                }
            )
            .automation(
                tag,
                contentDescription = if (style == SelectableStyle.FilledStyle) unsetHint else unsetText
            )
    ) {
        // The background is painted first and the border is drawn over it. RoundedCornerShape(5)
        // sets the corner radius to 5 percent of the box size.
        Box(
            modifier = Modifier
                .background(selectorBackgroundColor(theme.color, style))
                .border(
                    border = selectorBorderStroke(theme.color, style),
                    shape = RoundedCornerShape(5)
                )
        ) {
            // The label takes all space left over after the helper text and icon, because of
            // weight(1f).
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Without the isNotEmpty check, an empty emptyText would match every value, since
                // any string contains the empty string. The match ignores case, so "eur" inside
                // "100 EUR" would be highlighted.
                if (emptyText.isNotEmpty() && value.contains(emptyText, ignoreCase = true)) {
                    Text(
                        text = TextHighlighter.highlightText(
                            text = value,
                            markedText = emptyText,
                        ),
                        modifier = Modifier
                            .padding(horizontal = theme.spacing.horizontal, vertical = theme.spacing.vertical)
                            .automation("${tag}_label")
                            .weight(1f)
                            .fillMaxWidth(),
                        color = theme.color.textColor,
                        style = FlameComposeTextStyle.bodyMediumRegular(isEnabled)
                    )
                } else {
                    // This plain label has the same layout and tag as the highlighted one, so
                    // tests find it under the same "_label" id either way.
                    Text(
                        text = value,
                        modifier = Modifier
                            .padding(horizontal = theme.spacing.horizontal, vertical = theme.spacing.vertical)
                            .automation("${tag}_label")
                            .weight(1f)
                            .fillMaxWidth(),
                        color = theme.color.textColor,
                        style = FlameComposeTextStyle.bodyMediumRegular(isEnabled)
                    )
                }
                // The helper text shows errorText in the accent colour, and only when the config
                // allows it.
                if (config.getShowHelperText()) {
                    Text(
                        text = errorText,
                        modifier = Modifier
                            .padding(end = theme.spacing.horizontal)
                            .automation("${tag}_helperText"),
                        color = theme.color.accentColor,
                        style = FlameComposeTextStyle.h6Regular(isEnabled)
                    )
                }
                // The icon needs both the config flag and a non-null icon; it is drawn at a fixed
                // 24 dp.
                if (config.getShowIcon() && icon != null) {
                    Image(
                        painter = icon.painter,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = theme.spacing.horizontal)
                            .size(Dp(24f))
                            .automation("${tag}_icon")
                    )
                }
            }
        }
        // The badge is pinned to the top-end corner and moved 6 dp right and 6 dp up, so it sits
        // partly outside the inner box.
        if (style == SelectableStyle.FilledStyle) {
            Image(
                painter = rememberVectorPainter(ImageVector.vectorResource(IconKeys.selectedBadge)),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(x = Dp(6f), y = Dp(-6f))
                    .size(Dp(16f))
                    .automation("${tag}_badge")
            )
        }
    }
}

/**
 * Outlined selectors use the scheme's default background; filled selectors use its selected
 * background.
 */
private fun selectorBackgroundColor(colors: ButtonColorScheme, style: SelectableStyle): Color =
    when (style) {
        SelectableStyle.OutlinedStyle -> colors.backgroundColor()
        SelectableStyle.FilledStyle -> colors.selectedBackgroundColor
    }

/**
 * Both styles use a 1 dp border; only its colour changes, from the border colour to the accent
 * colour when filled.
 */
private fun selectorBorderStroke(colors: ButtonColorScheme, style: SelectableStyle): BorderStroke =
    when (style) {
        SelectableStyle.OutlinedStyle -> BorderStroke(Dp(1f), colors.borderColor)
        SelectableStyle.FilledStyle -> BorderStroke(Dp(1f), colors.accentColor)
    }
