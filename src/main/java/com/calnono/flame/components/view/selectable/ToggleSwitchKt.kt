/*
 * Draws a four-state toggle switch as a rounded track and a circular thumb on a Canvas, with an
 * optional icon inside the thumb. The caller owns the state: a tap computes the opposite state and
 * hands it to onCheckedChange, so the thumb moves only when the caller passes that new state back
 * in. The thumb's pixel position comes from the track size and is animated between the two ends,
 * while track colour, thumb colour, icon and accessibility text are each picked per state.
 */
package com.calnono.flame.components.view.selectable

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import accessibility.tag as automationTag
import com.calnono.flame.components.R
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.throttle as throttleClick
import com.calnono.flame.components.view.selectable.ToggleState.ToggleStateActive
import com.calnono.flame.components.view.selectable.ToggleState.ToggleStateDisableActive
import com.calnono.flame.components.view.selectable.ToggleState.ToggleStateDisableInactive
import com.calnono.flame.components.view.selectable.ToggleState.ToggleStateInactive
import theme.FlameTheme as ThemeConfig

@Composable
fun ToggleSwitch(
    modifier: Modifier = Modifier,
    state: ToggleState = ToggleStateInactive,
    size: ToggleSwitchSize = ToggleSwitchSize.MEDIUM,
    onCheckedChange: ((ToggleState) -> Unit)? = null,
    trackHeight: Dp = size.height,
    trackWidth: Dp = size.width,
    config: ThemeConfig = FlameConfigState.config,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: ToggleSwitchColors = ToggleSwitchColors(config),
    checkedIcon: ImageVector = ImageVector.vectorResource(R.drawable.ic_toggle_checked),
    uncheckedIcon: ImageVector = ImageVector.vectorResource(R.drawable.ic_toggle_unchecked),
    contentDescriptions: ToggleSwitchContentDescription = ToggleSwitchContentDescription(),
    throttleTime: Long = 450L,
    automationId: String = "toggleSwitch"
) {
    val isEnabled = state == ToggleStateActive || state == ToggleStateInactive
    val borderWidth = 1.dp
    // The thumb leaves a one-border gap above and below, so a 24dp-tall track gives an 11dp
    // radius.
    val thumbRadius = trackHeight / 2 - borderWidth

    // Horizontal centre of the thumb, in pixels
    val thumbOffset = if (state == ToggleStateActive || state == ToggleStateDisableActive) {
        // Mirrors the unchecked position from the right edge: on a 40dp-wide track with an 11dp
        // radius the centre sits at 28dp, against 12dp when unchecked.
        with(LocalDensity.current) { (trackWidth - thumbRadius - borderWidth).toPx() }
    } else {
        with(LocalDensity.current) { (thumbRadius + borderWidth).toPx() }
    }
    // Whenever thumbOffset changes, the value animates from the old target to the new one, so a
    // state change slides the thumb instead of jumping.
    val animatedOffset = animateFloatAsState(thumbOffset)

    // Icons are only drawn on enabled switches of medium size
    val painter: VectorPainter? = when (state) {
        ToggleStateActive -> if (size == ToggleSwitchSize.MEDIUM) {
            rememberVectorPainter(checkedIcon)
        } else {
            null
        }
        ToggleStateInactive -> if (size == ToggleSwitchSize.MEDIUM) {
            rememberVectorPainter(uncheckedIcon)
        } else {
            null
        }
        ToggleStateDisableActive, ToggleStateDisableInactive -> null
    }

    // Each state-specific text falls back to the default description when it is null.
    val description = when (state) {
        ToggleStateActive -> contentDescriptions.contentDescriptionActive ?: contentDescriptions.contentDescriptionDefault
        ToggleStateInactive -> contentDescriptions.contentDescriptionInactive ?: contentDescriptions.contentDescriptionDefault
        ToggleStateDisableActive -> contentDescriptions.contentDescriptionDisableActive ?: contentDescriptions.contentDescriptionDefault
        ToggleStateDisableInactive -> contentDescriptions.contentDescriptionDisableInactive ?: contentDescriptions.contentDescriptionDefault
    }

    // Both active states count as checked, so the switch reports as on even while disabled.
    val isChecked = state == ToggleStateActive || state == ToggleStateDisableActive

    // Passing a null indication means a press shows no visual feedback.
    Box(
        modifier = modifier
            .automationTag(automationId, description)
            .toggleable(
                value = isChecked,
                interactionSource = interactionSource,
                indication = null,
                enabled = isEnabled,
                role = Role.Switch,
                onValueChange = { _ ->
                    throttleClick(throttleTime) {
                        // The next state comes from the current state, not from the boolean the
                        // toggleable passes in. A disabled state maps to its disabled counterpart,
                        // so the result never becomes enabled.
                        onCheckedChange?.invoke(
                            when (state) {
                                ToggleStateActive -> ToggleStateInactive
                                ToggleStateInactive -> ToggleStateActive
                                ToggleStateDisableActive -> ToggleStateDisableInactive
                                ToggleStateDisableInactive -> ToggleStateDisableActive
                            }
                        )
                    }
                }
            )
    ) {
        // The Box takes its size from this Canvas, which is exactly the track size.
        Canvas(modifier = Modifier.size(trackWidth, trackHeight)) {
            val trackColor = when (state) {
                ToggleStateActive -> colors.activeBgColor
                ToggleStateInactive -> colors.inactiveBgColor
                ToggleStateDisableActive -> colors.disableActiveBgColor
                ToggleStateDisableInactive -> colors.disableInactiveBgColor
            }
            // Using half the track height as the corner radius makes both ends fully round.
            drawRoundRect(
                color = trackColor,
                cornerRadius = CornerRadius((trackHeight / 2).toPx(), (trackHeight / 2).toPx())
            )

            val thumbColor = when (state) {
                ToggleStateActive -> colors.activeSwitchBgColor
                ToggleStateInactive -> colors.inactiveSwitchBgColor
                ToggleStateDisableActive -> colors.disableActiveSwitchBgColor
                ToggleStateDisableInactive -> colors.disableInactiveSwitchBgColor
            }
            // The thumb is centred vertically in the canvas and follows the animated horizontal
            // offset on every frame.
            drawCircle(
                color = thumbColor,
                radius = thumbRadius.toPx(),
                center = Offset(animatedOffset.value, this.size.height / 2)
            )

            if (painter != null) {
                // Place the icon inside the thumb, following its animated position
                val iconTop = (thumbRadius / 2).toPx()
                // Shifts left by the same amount plus the border from the thumb centre, so the
                // icon tracks the thumb as it animates.
                val iconLeft = animatedOffset.value - iconTop - borderWidth.toPx()
                translate(left = iconLeft, top = iconTop) {
                    with(painter) {
                        // The icon is drawn at its intrinsic size and is not scaled to fit the
                        // thumb.
                        draw(painter.intrinsicSize)
                    }
                }
            }
        }
    }
}
