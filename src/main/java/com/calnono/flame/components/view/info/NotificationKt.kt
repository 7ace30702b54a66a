/*
 * Draws a notification banner in Compose whose trailing control depends on the ActionInfo variant:
 * nothing, a text action link, or a toggle switch. Notification picks the background color and
 * draws the rounded, padded box, then hands the inner layout to NotificationContent.
 * NotificationContent always shows a label and help-icon row built by ShowLabelInfoHelp, and adds
 * ActionLinkContent or FlameToggleSwitch beside it depending on the variant. In the toggle variant
 * the whole row is the single toggleable, announced element, so its children are hidden from
 * accessibility. Help-icon clicks read and write the timestamp in ClickThrottleState, which every
 * help icon drawn here shares.
 */
package com.calnono.flame.components.view.info

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextAlign
import android.os.SystemClock
import accessibility.hiddenForAccessibility as hideFromAccessibility
import accessibility.tag
import components.notification.CommonConfig
import components.notification.isVisible
import com.calnono.flame.components.utils.AccessibilityUtils
import com.calnono.flame.components.utils.ClickThrottleState
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDecorationBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchData
import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchDecoration
import toggleswitch.FlameToggleSwitch
import toggleswitch.ToggleAccessibilityBuilder
import toggleswitch.ToggleSwitchInteractionHolder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDecoration
import theme.FlameTheme

/**
 * Entry point for the banner: it does only the outer surface and delegates everything inside the
 * box to NotificationContent.
 */
@Composable
fun Notification(config: CommonConfig, action: ActionInfo) {
    // The when over ActionInfo has no else branch, so each variant must be covered. Only the
    // toggle variant changes color with state.
    val backgroundColor = when (action) {
        is ActionInfo.WithoutAction -> action.backgroundColor
        is ActionInfo.WithTextAction -> action.backgroundColor
        is ActionInfo.WithToggleAction -> when (action.toggleData) {
            // The active color is used while the switch is ON and the inactive color while it is
            // OFF, so flipping the switch through the caller also recolors the banner.
            ToggleSwitchData.ON -> action.backgroundColorActiveToggle
            ToggleSwitchData.OFF -> action.backgroundColorInactiveToggle
        }
    }

    val theme = config.theme
    // Only the spacing is used here, for the inner padding.
    val context = theme.spacing

    // Background comes before padding in the modifier chain, so the rounded color also fills the
    // padded area. config.modifier is applied first, so the caller's modifiers wrap all of this.
    Box(
        modifier = config.modifier
            .fillMaxWidth()
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(config.cornerRadius)
            )
            .padding(horizontal = context.horizontal, vertical = context.vertical)
            .tag(config.testTag, config.contentDescription),
        contentAlignment = Alignment.Center
    ) {
        // testTagPrefix and theme are taken straight from config here, so they equal
        // config.testTag and config.theme.
        NotificationContent(
            config = config,
            action = action,
            testTagPrefix = config.testTag,
            theme = config.theme,
            modifier = Modifier.fillMaxSize()
        )
    }
}

@Composable
fun NotificationContent(
    config: CommonConfig,
    action: ActionInfo,
    testTagPrefix: String,
    theme: FlameTheme,
    modifier: Modifier = Modifier
) {
    // The system font-scaling flag is read on every composition. The wrapping layout below is used
    // only when this flag and config.fontScaling are both true.
    val fontScaling = AccessibilityUtils.isFontScalingEnabled()
    when (action) {
        is ActionInfo.WithoutAction -> {
            ShowLabelInfoHelp(
                config = config,
                showLabel = action.isVisible(config),
                theme = theme,
                modifier = modifier
            )
        }

        is ActionInfo.WithTextAction -> {
            // FlowRow lets the action link wrap onto a new line under the label when enlarged text
            // no longer fits on one row.
            if (config.fontScaling && fontScaling) {
                FlowRow(
                    modifier = modifier,
                    horizontalArrangement = Arrangement.Start
                ) {
                    ShowLabelInfoHelp(
                        config,
                        action.isVisible(config),
                        theme
                    )
                    ActionLinkContent(config, action, theme)
                }
            } else {
                // In the normal layout the label takes weight 1f, so it fills all width the link
                // does not need. The link is pinned to the bottom edge with start padding.
                Row(
                    modifier = modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    ShowLabelInfoHelp(
                        config,
                        action.isVisible(config),
                        theme,
                        Modifier.Companion.weight(1f)
                    )
                    ActionLinkContent(
                        config,
                        action,
                        theme,
                        Modifier
                            .align(Alignment.Bottom)
                            .padding(start = theme.spacing.horizontal)
                    )
                }
            }
        }

        is ActionInfo.WithToggleAction -> {
            // The Boolean checked state exists only for toggleable. The enum stays the source of
            // truth for rendering.
            val checked = action.toggleData == ToggleSwitchData.ON
            // The interaction source is remembered so the same instance survives recompositions.
            // Indication is null, so the row shows no ripple when tapped.
            val interactionSource = remember { MutableInteractionSource() }
            // No local state is kept. onValueChange only maps the new Boolean back to ON or OFF
            // and calls clickToggleAction if it is set, so the switch changes only when the caller
            // recomposes with a new toggleData.
            val toggleModifier = modifier
                .toggleable(
                    value = checked,
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = action.enabled,
                    role = Role.Companion.Switch,
                    onValueChange = { newValue ->
                        action.clickToggleAction?.invoke(if (newValue) ToggleSwitchData.ON else ToggleSwitchData.OFF)
                    }
                )
                .semantics(mergeDescendants = false) {
                    // The description falls back from contentDescription to the label's text, and
                    // then to an empty string when both are null.
                    val contentDescription = config.contentDescription ?: config.text?.text.orEmpty()

                    // The state phrase is appended to the description. For example, with text
                    // "Alerts", state ON and toggleContentDescriptionActive "enabled", the
                    // description is joinSentences("Alerts", "enabled").
                    this.contentDescription = when (action.toggleData) {
                        ToggleSwitchData.ON -> AccessibilityUtils.joinSentences(
                            contentDescription, action.toggleContentDescriptionActive ?: ""
                        )
                        ToggleSwitchData.OFF -> AccessibilityUtils.joinSentences(
                            contentDescription, action.toggleContentDescriptionInactive ?: ""
                        )
                    }
                }

            Row(
                modifier = toggleModifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The label is hidden from accessibility and made non-focusable, so screen readers
                // reach only the row's combined description.
                ShowLabelInfoHelp(
                    config,
                    action.isVisible(config),
                    theme,
                    Modifier.Companion.weight(1f).hideFromAccessibility(),
                    focusable = false
                )

                // The switch is hidden from accessibility too, because the row already exposes the
                // Switch role and its state. Its look follows action.enabled.
                FlameToggleSwitch(
                    data = action.toggleData,
                    modifier = Modifier.padding(start = theme.spacing.horizontal).hideFromAccessibility(),
                    decoration = if (action.enabled) ToggleSwitchDecoration.Enabled else ToggleSwitchDecoration.Disable,
                    accessibility = ToggleAccessibilityBuilder().build(),
                    interaction = ToggleSwitchInteractionHolder().createInteraction(),
                    tag = "${testTagPrefix}_toggleSwitch",
                    theme = theme
                )
            }
        }
    }
}

@Composable
private fun ActionLinkContent(
    config: CommonConfig,
    action: ActionInfo.WithTextAction,
    theme: FlameTheme,
    modifier: Modifier = Modifier
) {
    // Nothing is drawn when there is no action text, so the row then shows only the label.
    if (action.actionText == null) return

    val accessibility =
        ActionLinkAccessibilityBuilder().apply {
            setFontScaling(config.fontScaling)
            setContentDescription(action.actionContentDescription)
        }.build()

    // An icon is built only when actionIcon is set, and it is always placed to the right of the
    // text. Otherwise a null icon is passed to the data builder.
    val icon = action.actionIcon?.let { iconText ->
        ActionLinkIconBuilder().apply {
            setIcon(iconText)
            setPosition(IconPosition.RIGHT)
        }.build()
    }

    val data =  ActionLinkDataBuilder().apply {
        setText(action.actionText)
        setIcon(icon)
    }.build()

    val decoration =
        ActionLinkDecorationBuilder().apply {
            setType(ActionLinkDecoration.DecorationColors.PrimaryDecorationColors)
            setEnabled(action.enabled)
            setTextAlign(TextAlign.Start)
        }.build()

    val interaction =
        ActionLinkInteractionBuilder().apply {
            // The click calls clickLinkAction only when it is set. A null callback makes the link
            // do nothing.
            setOnClick { action.clickLinkAction?.invoke() }
        }.build()

    FlameActionLink(
        data = data,
        modifier = modifier,
        decoration = decoration,
        interaction = interaction,
        accessibility = accessibility,
        testTag = "${config.testTag}_actionLink",
        theme = theme
    )
}

@Composable
private fun ShowLabelInfoHelp(
    config: CommonConfig,
    showLabel: Boolean,
    theme: FlameTheme,
    modifier: Modifier = Modifier,
    focusable: Boolean = true
) {
    // The vertical spacing value is reused as the horizontal gap between the label and the help
    // icon.
    return Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(theme.spacing.vertical),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label appears only when config.text is non-null. weight(1f, false) lets it shrink to
        // leave room for the icon without forcing it to fill the row. It fills the full width when
        // the text is centered or the help icon is not shown.
        config.text?.let { text ->
            val labelModifier = Modifier
                .tag("${config.testTag}_label", config.contentDescription)
                .weight(1f, false)
                .let { if (config.isCenteredText || !showLabel) it.then(Modifier.fillMaxWidth()) else it }
            // Focusable stays true by default and is turned off only in the toggle variant.
            Text(
                text = text,
                modifier = if (focusable) labelModifier.then(Modifier.focusable(true)) else labelModifier,
                textAlign = if (config.isCenteredText) TextAlign.Center else null,
                style = config.textStyle(),
            )
        }

        if (showLabel) {
            // The help icon needs both showLabel and a non-null helpIcon. The tint is applied only
            // when helpIconColor is set.
            config.helpIcon?.let { icon ->
                Image(
                    painter = icon.painter,
                    contentDescription = config.helpIconContentDescription,
                    colorFilter = config.helpIconColor?.let { ColorFilter.tint(it) },
                    modifier = Modifier
                        .tag("${config.testTag}_icon")
                        .size(
                            width = config.helpIconWidth,
                            height = config.helpIconHeight
                        )
                        .clickable(
                            role = Role.Companion.Button,
                            onClick = {
                                // Ignore clicks that follow the previous one too quickly
                                val now = SystemClock.elapsedRealtime()
                                if ((now - ClickThrottleState.lastTime) > (ClickThrottleState.lastInterval
                                        ?: 450L)
                                ) {
                                    // A click fires only if more than lastInterval ms have passed
                                    // since the last one, or 450 ms when lastInterval is null.
                                    // lastTime is updated after every click, including ignored
                                    // ones. For example, a click at 1000 ms is followed by one at
                                    // 1300 ms: 300 is not greater than 450, so the second is
                                    // ignored and lastTime becomes 1300.
                                    config.clickIconHelpAction?.invoke()
                                }
                                ClickThrottleState.lastTime =
                                    SystemClock.elapsedRealtime()
                            }
                        )
                )
            }
        }
    }
}
