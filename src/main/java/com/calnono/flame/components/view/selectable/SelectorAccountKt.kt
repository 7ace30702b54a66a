/*
 * Draws a tappable account card with a centred title and subtitle, a dashed divider, and a row
 * pairing a balance label with its value. The card's colours come from the theme and depend on the
 * enabled and selected flags, with selected taking precedence. Taps pass through a time-based
 * throttle whose last-tap timestamp lives in ClickThrottleState, not in the component, so it is
 * shared by all code that uses that state. When the item is both enabled and selected, a small
 * badge image is emitted after the card as a separate sibling.
 */
package com.calnono.flame.components.view.selectable

import android.os.SystemClock
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize as C
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset as e
import androidx.compose.foundation.layout.fillMaxWidth as f
import androidx.compose.foundation.layout.fillMaxWidth as h
import androidx.compose.foundation.layout.height as i
import androidx.compose.foundation.layout.padding as l
import androidx.compose.foundation.layout.padding as m
import androidx.compose.foundation.layout.size as r
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.ClickThrottleState
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import accessibility.shadow
import accessibility.tag
import theme.ButtonColorScheme
import theme.FlameTheme
import app.theme.text.FlameComposeTextStyle
import app.ui.spacing.Spacing
import androidx.compose.ui.unit.Dp

/**
 * Renders a selectable account item with title, subtitle, a dashed divider, balance label and value.
 * Shows the [icon] badge when the item is enabled and selected.
 *
 * @param modifier Flame container modifier for this component.
 * @param contentDescription Optional content description for a11y + automation.
 * @param title Title text.
 * @param subtitle Subtitle text.
 * @param balanceLabel Label shown next to the balance.
 * @param balance Balance value as [AnnotatedString].
 * @param icon [FlameImage] used for the selected badge.
 * @param isEnabled When false, taps don't invoke [onClick].
 * @param isSelected Whether the component is in selected state.
 * @param theme An optional [FlameTheme] to override the default [FlameConfigState.getConfig].
 * @param onClick Callback triggered on tap when enabled.
 * @param clickLabel Accessibility action label.
 * @param radioImageVisible Passed to the text styles.
 * @param tag Automation tag prefix.
 * @param balanceDescription Content description of the balance value.
 * @param clickIntervalMs Minimum time between handled taps, used when no global interval is set.
 */
@Composable
public fun SelectorAccount(
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    title: String,
    subtitle: String,
    balanceLabel: String,
    balance: AnnotatedString,
    icon: FlameImage = FlameImage.Vector(ImageVector.vectorResource(IconKeys.selectedBadge)),
    isEnabled: Boolean = true,
    isSelected: Boolean = false,
    theme: FlameTheme = FlameConfigState.config,
    onClick: () -> Unit,
    clickLabel: String? = null,
    radioImageVisible: Boolean = false,
    tag: String = "selectorAccount",
    balanceDescription: String? = null,
    clickIntervalMs: Long = 450
) {
    // The dash pattern is 8 units drawn then 8 skipped, starting at phase 0, measured in the
    // Canvas's pixel units, not dp.
    val dashedEffect = PathEffect.dashPathEffect(floatArrayOf(8f, 8f), 0f)

    // The modifier chain is applied in order. The optional labelled click action and the
    // selectable behaviour come before the optional shadow and the rounded clip. The automation
    // tag is attached last.
    Surface(
        modifier = modifier
            .semantics { selected = false }
            .f()
            .then(
                if (clickLabel != null) {
                    // This is only added when clickLabel is non-null. It exposes an accessibility
                    // click action under that label, and its handler returns true without calling
                    // onClick itself.
                    Modifier.semantics {
                        onClick(label = clickLabel) { true }
                    }
                } else Modifier
            )
            .selectable(
                selected = isSelected,
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {
                    // Ignores taps that come sooner than the throttle interval after the previous one.
                    val currentTime = SystemClock.elapsedRealtime()
                    val timeSinceLastClick = currentTime - ClickThrottleState.lastTime
                    val minInterval = ClickThrottleState.lastInterval ?: clickIntervalMs
                    if (timeSinceLastClick > minInterval && isEnabled) {
                        // A tap fires only if strictly more than the interval has passed and the
                        // item is enabled. With lastTime 1000, a 450 ms interval and a tap at
                        // 1300, the gap is 300 and the tap is ignored. The timestamp is still
                        // reset to 1300, so a later tap at 1800 (gap 500) fires. Because the
                        // timestamp is updated on every tap, even ignored or disabled ones, steady
                        // rapid tapping keeps being dropped.
                        onClick()
                    }
                    ClickThrottleState.lastTime = SystemClock.elapsedRealtime()
                }
            )
            .then(
                if (!isSelected) {
                    // The shadow is drawn only for unselected cards. The enabled flag is passed
                    // through to it.
                    Modifier.shadow(
                        theme.elevation.small,
                        theme.borderRadius.sizeBorderRadius03,
                        isEnabled
                    )
                } else Modifier
            )
            .clip(RoundedCornerShape(theme.borderRadius.sizeBorderRadius03))
            .tag(tag, contentDescription),
        color = surfaceColor(theme.color, isEnabled, isSelected)
    ) {
        // The stacking order is title, subtitle, dashed divider, then the balance row.
        Column(
            modifier = Modifier.h()
        ) {
            // The padding arguments are start, top and end, so the title has no bottom padding.
            // The subtitle's top padding supplies the gap below it.
            Text(
                text = title,
                modifier = Modifier
                    .C(Alignment.Center)
                    .m(
                        theme.spacing.contentPadding(),
                        theme.spacing.contentPadding(),
                        theme.spacing.contentPadding()
                    )
                    .tag("${tag}_title"),
                color = selectedLabelColor(theme.color, isEnabled, isSelected),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = FlameComposeTextStyle.h5Bold(radioImageVisible)
            )
            // The top padding comes from textGap (sizeSpacing01), which is the only space between
            // the title and the subtitle.
            Text(
                text = subtitle,
                modifier = Modifier
                    .C(Alignment.Center)
                    .m(
                        theme.spacing.contentPadding(),
                        theme.spacing.textGap,
                        theme.spacing.contentPadding()
                    )
                    .tag("${tag}_subtitle"),
                color = selectedLabelColor(theme.color, isEnabled, isSelected),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = FlameComposeTextStyle.bodyMediumRegular(radioImageVisible)
            )
            // The divider row fills the width and is pushed down from the subtitle by
            // sectionPadding.
            Row(
                modifier = Modifier
                    .h()
                    .C(Alignment.Center)
                    .m(top = theme.spacing.sectionPadding)
            ) {
                // The canvas is 1 dp tall, and the line runs along its top edge, from x = 0 to the
                // full measured width.
                Canvas(Modifier.h().i(1.dp)) {
                    drawLine(
                        color = theme.color.divider,
                        start = Offset(0f, 0f),
                        end = Offset(size.width, 0f),
                        pathEffect = dashedEffect
                    )
                }
            }
            // This row's padding is contentPadding at start and end, balanceTopPadding above, and
            // sectionPadding below the card's last content.
            Row(
                modifier = Modifier
                    .h()
                    .l(
                        theme.spacing.contentPadding(),
                        theme.spacing.balanceTopPadding,
                        theme.spacing.contentPadding(),
                        theme.spacing.sectionPadding
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With weight 1f, the label takes all width the value doesn't need. A long label
                // is therefore ellipsized before the balance value is squeezed.
                Text(
                    text = balanceLabel,
                    modifier = Modifier
                        .weight(1f)
                        .tag("${tag}_balanceText"),
                    color = selectedLabelColor(theme.color, isEnabled, isSelected),
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = FlameComposeTextStyle.captionRegular(radioImageVisible)
                )
                // The value keeps its natural width at the end of the row and carries its own
                // accessibility description, balanceDescription, through the tag.
                Text(
                    text = balance,
                    modifier = Modifier
                        .C(Alignment.Center)
                        .tag("${tag}_balanceValue", balanceDescription),
                    color = selectedLabelColor(theme.color, isEnabled, isSelected),
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = FlameComposeTextStyle.h3Regular(radioImageVisible)
                )
            }
        }
    }
    // The badge is emitted after the Surface, not inside it, so its placement relative to the card
    // depends on the caller's layout. Within a full-width Box it sits at the top end, nudged 6 dp
    // right and 6 dp up, at 16 dp square.
    if (isEnabled && isSelected) {
        Box(Modifier.h()) {
            Image(
                painter = icon.painter(),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .e(6.dp, (-6).dp)
                    .r(16.dp)
                    .tag("${tag}_badge")
            )
        }
    }
}

/**
 * Selection is checked first, so a disabled but selected item still gets selectedBackgroundColor.
 * Only an unselected disabled item falls through to disabledBackground.
 */
private fun surfaceColor(color: ButtonColorScheme, enabled: Boolean, selected: Boolean): Color =
    when {
        selected -> color.selectedBackgroundColor
        enabled -> color.enabledBackground()
        else -> color.disabledBackground
    }

/**
 * This uses the same precedence as surfaceColor. Selected text uses textPrimary even when
 * disabled, and disabledContent applies only when the item is neither selected nor enabled.
 */
private fun selectedLabelColor(color: ButtonColorScheme, enabled: Boolean, selected: Boolean): Color =
    when {
        selected -> color.textPrimary()
        enabled -> color.defaultTextColor()
        else -> color.disabledContent
    }

/** Gap under the account's name, gap above the dashed line and under the balance, gap above the balance. */
private val Spacing.textGap: Dp
    get() = sizeSpacing01

/**
 * In the code, this is the top padding of the divider row and the bottom padding of the balance
 * row.
 */
private val Spacing.sectionPadding: Dp
    get() = sizeSpacing04

/**
 * This is the top padding of the balance row, which separates the balance label and value from the
 * dashed divider above.
 */
private val Spacing.balanceTopPadding: Dp
    get() = sizeSpacing02
