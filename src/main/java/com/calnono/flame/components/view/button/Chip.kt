/*
 * Draws a rounded, optionally clickable chip with a label, an optional leading icon and an
 * optional close icon. Chip chains semantics, shadow, test tag, clip, click and switch-access
 * modifiers, then wraps everything in a Surface with an optional border. ShowContent lays out the
 * row's children and uses ShowIcon for both icons. Every color, the border and the elevation come
 * from the ChipState, evaluated against theme.color. Child test tags are built from testTag plus
 * fixed suffixes.
 */
package com.calnono.flame.components.view.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.utils.ThrottledAction
import theme.FlameTheme
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import accessibility.hiddenForSwitchAccess
import accessibility.shadow
import accessibility.tag as withTestTag
import app.theme.text.FlameComposeTextStyle

@Composable
fun Chip(
    modifier: Modifier = Modifier,
    state: ChipState = ChipState.ENABLED,
    theme: FlameTheme = ThemeProvider.theme,
    closable: Boolean = false,
    icon: FlameImage? = null,
    tagPrefix: String? = null,
    text: AnnotatedString,
    bold: Boolean = false,
    clickLabel: String? = null,
    switchAccessVisible: Boolean = true,
    onClick: (() -> Unit)? = null,
    throttleMs: Long = 450L,
    testTag: String = "chip"
) {

    // Falls back to the label's plain text when no clickLabel is given, and is passed along with
    // the test tag.
    val preString = clickLabel ?: text.toString()

    // A null border color from the state means no border at all; otherwise it becomes a 1dp
    // stroke.
    val border = state.borderColor.invoke(theme.color)?.let { BorderStroke(1.dp, it) }
    // Order matters here: the shadow comes before clip so it is drawn outside the rounded shape,
    // and clickable comes after clip so the ripple stays inside the rounded corners.
    val modifier = modifier
        .semantics {
            isTraversalGroup = false
        }
        .shadow(theme.shadows.standard, theme.borderRadius.s, state.elevation)
        .withTestTag(testTag, preString)
        .clip(RoundedCornerShape(theme.borderRadius.s))
        .then(
            when {
                // Click handling and focus are added only when onClick is given. Note that the
                // accessibility click label is taken from tagPrefix, not from clickLabel.
                onClick != null -> {
                    Modifier.Companion
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(),
                            enabled = state.enabled,
                            onClickLabel = tagPrefix,
                            role = Role.Button,
                            // Ignores repeated clicks within throttleMs
                            onClick = ThrottledAction(throttleMs, onClick)
                        )
                        .focusable(enabled = true)

                }
                else -> Modifier
            }
        )
        .then(
            if (!switchAccessVisible) {
                // When switchAccessVisible is false, the whole chip is hidden from switch access.
                Modifier.hiddenForSwitchAccess()
            } else Modifier
        )

    // The Surface uses the same rounded shape as the clip, so the border follows the clipped
    // outline.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(theme.borderRadius.s),
        border = border,
    ) {
        // Only vertical padding is set here; the horizontal spacing is applied to each child in
        // ShowContent.
        Row(
            modifier = Modifier
                .background(color = state.backgroundColor.invoke(theme.color))
                .padding(vertical = theme.spacing.sizeSpacing03),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // testTag is passed as the prefix, so with the default "chip" the children are tagged
            // "chip_icon", "chip_label" and "chip_close".
            ShowContent(
                text = text,
                closable = closable,
                icon = icon,
                bold = bold,
                state = state,
                theme = theme,
                tagPrefix = testTag
            )
        }
    }
}

@Composable
private fun RowScope.ShowContent(
    text: AnnotatedString,
    closable: Boolean,
    icon: FlameImage?,
    bold: Boolean,
    state: ChipState,
    theme: FlameTheme = ThemeProvider.theme,
    tagPrefix: String
) {
    // The leading icon is tinted with the same state text color as the label and carries its own
    // start padding.
    if (icon != null)
        ShowIcon(
            icon = icon,
            tint = state.textColor.invoke(theme.color),
            modifier = Modifier
                .padding(start = theme.spacing.sizeSpacing04)
                .withTestTag(tagPrefix + "_icon")
                .hiddenForSwitchAccess()
        )
    // The start gap shrinks to sizeSpacing03 when an icon sits before the label, and the end gap
    // shrinks when a close icon follows. weight(1f, false) lets a long label shrink to keep the
    // close icon visible without forcing the label to fill the row.
    Text(
        text = text,
        modifier = Modifier
            .padding(
                start = when {
                    icon != null -> theme.spacing.sizeSpacing03
                    else -> theme.spacing.sizeSpacing04
                },
                end = when {
                    closable -> theme.spacing.sizeSpacing03
                    else -> theme.spacing.sizeSpacing04
                },
            )
            .weight(1f, false)
            .withTestTag(tagPrefix + "_label")
            .hiddenForSwitchAccess(),
        color = state.textColor.invoke(theme.color),
        style = FlameComposeTextStyle.captionBold(bold)
    )

    // The close icon only draws the close glyph; any click on it is handled by the chip-wide
    // clickable.
    if (closable) ShowIcon(
        icon = FlameImage.Resource(IconKeys.close),
        tint = state.textColor.invoke(theme.color),
        modifier = Modifier
            .padding(end = theme.spacing.sizeSpacing04)
            .withTestTag(tagPrefix + "_close")
            .hiddenForSwitchAccess()
    )
}

/**
 * Draws any icon at a fixed 20dp. It has no content description, and the tint filter recolors the
 * whole image to a single color.
 */
@Composable
private fun ShowIcon(icon: FlameImage, tint: Color, modifier: Modifier = Modifier) {
    Image(
        painter = icon.painter,
        contentDescription = null,
        modifier = modifier.size(20.dp),
        colorFilter = ColorFilter.tint(tint)
    )
}
