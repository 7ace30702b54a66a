/*
 * Draws a rounded, clickable button in Compose. The surface shows either a label with an optional
 * right icon, or a small loader while the state is LOADING. One interaction source feeds both the
 * click handling and a pressed flag. That flag, together with the disabled state, chooses the
 * content and background colours from the theme. Clicks go through a time-based throttle that
 * reads and writes the shared ClickThrottleState, so the throttle window spans every caller of
 * that object. The private helpers at the end decide whether a shadow is drawn, set the
 * accessibility role and read the pressed flag.
 */
package com.calnono.flame.components.view.v2.button.ending

import accessibility.shadow as buttonShadow
import accessibility.toAnnotatedString
import accessibility.tag as withAutomationId
import accessibility.tag as withTextAutomationId
import android.os.SystemClock
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.ClickThrottleState
import com.calnono.flame.components.view.v2.loader.FlameSmallLoader
import com.calnono.flame.components.view.v2.loader.SmallLoaderData
import com.calnono.flame.components.view.v2.loader.SmallLoaderDecoration
import com.calnono.flame.components.view.v2.loader.SmallLoaderSize
import com.calnono.flame.components.view.v2.loader.defaultSmallLoaderAnimation as defaultLoaderIcon
import pelmetor.PelmeTorAccessibility
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import theme.FlameTheme

/**
 * data supplies the title, loader label, custom loader and right icon; decoration supplies the
 * type, state, layout and icon overrides; interaction supplies the click callback and debounce
 * time. The config default reads FlameConfigState.config each time the function is called.
 */
@Composable
fun FlamePelmeTor(
    modifier: Modifier = Modifier,
    accessibility: PelmeTorAccessibility = PelmeTorAccessibility(),
    data: PelmeTorData = PelmeTorData(),
    decoration: ButtonDecoration = ButtonDecoration(),
    interaction: PelmeTorInteraction = PelmeTorInteraction(),
    testTag: String = "pelmeTor",
    config: FlameTheme = FlameConfigState.config
) {
    // The source is remembered so that press tracking survives recomposition, and the same
    // instance must go to clickable below, or the pressed flag would never change.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed = interactionSource.collectIsPressedAsState()
    // Without a visible label the button is drawn as a fixed-size icon-only button
    val isIconOnly = if (data.loader != null) {
        // A custom loader displays the title while loading, so only a missing title makes the
        // button icon-only, whatever the state.
        data.title == null
    } else {
        // && binds tighter than ||. For example, title "Pay" with state LOADING and no loaderLabel
        // gives false || true, so the button is icon-only while loading.
        data.title == null && decoration.state != PelmeTorState.LOADING ||
            decoration.state == PelmeTorState.LOADING && data.loaderLabel == null
    }
    // Disabled is checked first, so the disabled colour wins even if a press is somehow reported.
    val contentColor = if (decoration.state == PelmeTorState.DISABLED) {
        decoration.type.disabledContentColor(config.colors)
    } else if (isPressed(pressed)) {
        decoration.type.pressedContentColor(config.colors)
    } else {
        decoration.type.contentColor(config.colors)
    }
    // Only Primary gets a theme ripple colour; Color.Unspecified leaves the choice to the ripple's
    // default.
    val rippleColor = if (decoration.type == PelmeTorType.Primary) {
        config.colors.rippleOnPrimary
    } else {
        Color.Unspecified
    }
    // The shadow goes on the outer Box, outside the circular clip applied to the Surface, so
    // clipping cannot cut it off.
    Box(
        modifier = modifier.then(
            if (decoration.hasContent()) {
                // A shadow is drawn only for enabled or loading Primary and Secondary buttons (see
                // hasContent), and it is sized with the layout's minWidth.
                Modifier.buttonShadow(config.shadows.button, decoration.layout.minWidth)
            } else {
                Modifier
            }
        )
    ) {
        // Only ENABLED accepts clicks; LOADING, DISABLED and any other state leave the clickable
        // disabled.
        val isEnabled = decoration.state == PelmeTorState.ENABLED
        // The per-button debounce applies only when ClickThrottleState.lastInterval is null, since
        // that shared interval takes precedence.
        val throttleTime = interaction.customDebounceTimeMs
        // Modifier order matters: clip comes before clickable so the ripple stays inside the
        // circle, and the width constraint is applied last.
        Surface(
            modifier = Modifier
                .heightIn(min = if (isIconOnly) decoration.layout.iconOnlySize else Dp.Unspecified)
                .semantics { applySemantics() }
                .withAutomationId(testTag, accessibility.contentDescription ?: data.title)
                .clip(CircleShape)
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(color = rippleColor),
                    enabled = isEnabled
                ) {
                    // Ignores clicks that arrive before the throttle time has passed since the last one
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val sinceLastClick = elapsedRealtime - ClickThrottleState.lastTime
                    // For example, with an interval of 500 ms, a last click at 1000 and a tap at
                    // 1300, the gap is 300, which is not over 500, so onClick is skipped.
                    if (sinceLastClick > (ClickThrottleState.lastInterval ?: throttleTime)) {
                        interaction.onClick?.invoke()
                    }
                    // The timestamp is refreshed even for skipped taps, so taps spaced under the
                    // interval keep being ignored until a pause longer than it occurs.
                    ClickThrottleState.lastTime = SystemClock.elapsedRealtime()
                }
                .then(
                    if (isIconOnly) {
                        // Icon-only buttons get the same fixed width as their minimum height,
                        // giving a circular button.
                        Modifier.width(decoration.layout.iconOnlySize)
                    } else if (decoration.layout.isFullWidth()) {
                        Modifier.fillMaxWidth()
                    } else {
                        Modifier.widthIn(min = decoration.layout.minWidth)
                    }
                ),
            shape = CircleShape,
            color = if (decoration.state == PelmeTorState.DISABLED) {
                decoration.type.disabledBackgroundColor(config.colors)
            } else if (isPressed(pressed)) {
                decoration.type.pressedBackgroundColor(config.colors)
            } else {
                decoration.type.backgroundColor(config.colors)
            }
        ) {
            Row(
                modifier = Modifier.then(
                    if (!isIconOnly) {
                        // Padding is applied only around text content; icon-only buttons rely on
                        // their fixed size instead.
                        Modifier.padding(
                            horizontal = decoration.layout.horizontalPadding,
                            vertical = decoration.layout.verticalPadding
                        )
                    } else {
                        Modifier
                    }
                ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (decoration.state == PelmeTorState.LOADING) {
                    val loaderIcon = data.loader
                    // The custom loader is wrapped into a factory of BoxScope content so it can
                    // replace the default icon, and it is given the button type and a test tag.
                    val customLoaderIcon: (() -> @Composable BoxScope.() -> Unit)? = if (loaderIcon == null) {
                        null
                    } else {
                        { { loaderIcon(decoration.type, "${testTag}_iconLoader") } }
                    }
                    // With fill set to false, the loader can shrink inside a narrow Row without
                    // stretching to the remaining width.
                    val loaderModifier = Modifier.weight(1f, false)
                    // This matches isIconOnly: with a custom loader the title is shown, otherwise
                    // loaderLabel.
                    val loaderText = if (data.loader != null) {
                        data.title
                    } else {
                        data.loaderLabel
                    }
                    // A null label becomes an empty annotated string rather than being dropped.
                    val loaderData = SmallLoaderData(label = (loaderText ?: "").toAnnotatedString())
                    val size = SmallLoaderSize.TERTIARY_EXTRA_SMALL
                    // Large layouts use the large button style; every other layout uses medium,
                    // both scaled by the accessibility font scaling.
                    val textStyle = if (decoration.layout is ButtonLayout.Large) {
                        config.typography.buttonLarge(accessibility.fontScaling)
                    } else {
                        config.typography.buttonMedium(accessibility.fontScaling)
                    }
                    val loaderDecoration = SmallLoaderDecoration(
                        size = size,
                        labelStyle = textStyle.copy(
                            color = if (decoration.type == PelmeTorType.Secondary) {
                                config.colors.loaderOnSecondary
                            } else {
                                config.colors.loader
                            }
                        )
                    )
                    // The default loader icon uses the same colour and size as the label, so both
                    // parts of the loader match.
                    val icon = customLoaderIcon?.invoke() ?: defaultLoaderIcon(
                        if (decoration.type == PelmeTorType.Secondary) {
                            config.colors.loaderOnSecondary
                        } else {
                            config.colors.loader
                        },
                        size
                    )
                    FlameSmallLoader(
                        modifier = loaderModifier,
                        data = loaderData,
                        decoration = loaderDecoration,
                        testTag = testTag + "_iconLoader",
                        theme = config,
                        content = icon
                    )
                } else {
                    val label = data.title
                    if (label != null) {
                        val labelStyle = if (decoration.layout is ButtonLayout.Large) {
                            config.typography.buttonLarge(accessibility.fontScaling)
                        } else {
                            config.typography.buttonMedium(accessibility.fontScaling)
                        }
                        Text(
                            text = label.toAnnotatedString(),
                            modifier = Modifier.withTextAutomationId(testTag + "_label").weight(1f, false),
                            style = labelStyle.copy(color = contentColor),
                            textAlign = TextAlign.Center
                        )
                        // The gap follows every label, even when no right icon comes after it.
                        Spacer(Modifier.width(config.spacing.iconGap))
                    }
                    val icon = data.iconRight
                    if (icon != null) {
                        // decoration.iconSize overrides the theme icon size.
                        val iconModifier = Modifier
                            .size(decoration.iconSize ?: config.spacing.iconSize)
                            .withAutomationId(testTag + "_iconRight")
                        val painter = icon.painter()
                        // The icon's own colorFilter wins; otherwise it is tinted with
                        // decoration.iconColor or, failing that, contentColor, which follows the
                        // disabled and pressed states.
                        val colorFilter = icon.colorFilter
                            ?: ColorFilter.tint(decoration.iconColor ?: contentColor)
                        Image(
                            painter = painter,
                            contentDescription = null,
                            modifier = iconModifier,
                            colorFilter = colorFilter
                        )
                    }
                }
            }
        }
    }
}

/**
 * Returns true for Primary or Secondary types in any state other than DISABLED; the result only
 * decides whether the shadow is drawn.
 */
private fun ButtonDecoration.hasContent(): Boolean {
    val hasIconOrLoader =
        type is PelmeTorType.Primary || type is PelmeTorType.Secondary
    val isInteractive = state != PelmeTorState.DISABLED
    return hasIconOrLoader && isInteractive
}

/**
 * Marks the surface as a button that is not selected for accessibility services.
 */
private fun SemanticsPropertyReceiver.applySemantics() {
    selected = false
    role = Role.Button
}

/**
 * Reading value during composition subscribes the caller, so each press or release triggers
 * recomposition and a colour update.
 */
private fun isPressed(pressed: State<Boolean>): Boolean = pressed.value
