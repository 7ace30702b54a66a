/*
 * Renders one interactive list row: a label and description column, a trailing decoration
 * (chevron, action icon or toggle switch), optional additional info that can expand and collapse,
 * an optional action link and an optional divider. FlameInteractiveListItem builds the outer
 * column and the container click through listItemInteraction, adds TalkBack semantics, and hands
 * layout to Body. Body picks the trailing composable from the runtime type of style. The expansion
 * state lives in FlameInteractiveListItem and is passed down to Body, and both of them write the
 * same MutableTransitionState that drives AnimatedVisibility. style, action and accessibility must
 * be matching subtypes, because Body casts them by style type. Tap throttling in ActionIcon and in
 * the toggle container click reads and writes the shared ClickThrottleState.
 */
package com.calnono.flame.components.view.v2.list.interactivelistitem

import android.os.SystemClock
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.AccessibilityUtils
import com.calnono.flame.components.utils.ClickThrottleState
import com.calnono.flame.components.utils.ThrottledAction
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchData
import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchDecoration
import accessibility.LocalTalkBackEnabled
import accessibility.automationTag
import androidx.compose.ui.semantics.semantics as flameSemantics
import accessibility.hiddenForAccessibility as hideFromAccessibility
import accessibility.isTalkBackEnabled
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import resources.R
import theme.FlameTheme
import toggleswitch.FlameToggleSwitch
import toggleswitch.ToggleSwitchInteractionHolder

@Composable
fun <T : Any> FlameInteractiveListItem(
    data: InteractiveListItemData,
    style: ListItemStyle<T>,
    action: ListItemAction<T>,
    accessibility: ItemAccessibilitySource<T>,
    modifier: Modifier = Modifier,
    testTag: String = "listItemInteractive",
    theme: FlameTheme = FlameConfigState.config
) {
    // Seeded once from style.additionalInfoState. remember has no key, so a later style with a
    // different initial state does not reset an item that is already shown.
    var expansionState by remember { mutableStateOf(style.additionalInfoState) }
    // Starting at false and then targeting true makes AnimatedVisibility run its enter animation
    // on first show. Body reassigns targetState later in the same composition, so Body's rule is
    // the one that takes effect.
    val additionalInfoVisibilityState = remember { MutableTransitionState(false) }
    additionalInfoVisibilityState.targetState = true

    // Two TalkBack signals are read. The context check decides whether merged semantics are
    // applied below, and the composition local decides whether icon and toggle rows get a
    // container click in listItemInteraction.
    val isTalkBack = LocalContext.current.isTalkBackEnabled()
    val talkBackEnabled = LocalTalkBackEnabled.current
    val taggedModifier = modifier.automationTag(testTag)
    // The bottom padding goes outside the divider, because it wraps the whole column.
    val containerModifier = if (style.includeBottomPadding) {
        taggedModifier.then(Modifier.padding(bottom = theme.spacing.large))
    } else taggedModifier

    Column(modifier = containerModifier) {
        val itemContentDescription = getItemContentDescription(accessibility, data, style)
        val isToggle = style is ToggleDecoration
        // For toggle rows the container click is enabled only while the switch decoration is
        // Enabled. For other styles, isEnabled is always true, but listItemInteraction adds a
        // click only when a handler exists.
        var clickableModifier = Modifier
            .listItemInteraction(
                action = action,
                data = data,
                isEnabled = !isToggle || (style as ToggleDecoration).toggleSwitchDecoration == ToggleSwitchDecoration.Enabled,
                isTalkBackEnabled = talkBackEnabled
            )
            .focusable()

        if (isTalkBack) {
            // Merging descendants lets TalkBack treat the row as one focus stop and read its
            // children together.
            var talkBackModifier = Modifier.semantics(mergeDescendants = true) { isTraversalGroup = true }
            // Non-expandable, non-toggle items read the whole content as one description
            if (!isToggle && !action.isEnabled) {
                talkBackModifier = talkBackModifier.then(
                    Modifier.flameSemantics { contentDescription = itemContentDescription }
                )
            }
            // Semantics are appended after the click and focus modifiers, so they apply to the
            // same node that handles taps.
            clickableModifier = clickableModifier.then(talkBackModifier)
        }

        Column(modifier = clickableModifier.automationTag("${testTag}_item")) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Body(
                    modifier = Modifier.weight(1f, true),
                    accessibility = accessibility,
                    data = data,
                    expansionState = expansionState,
                    action = action,
                    additionalInfoVisibilityState = additionalInfoVisibilityState,
                    style = style,
                    testTag = testTag
                )
            }
        }

        // The action link is built only when actionText is non-null, and it is the only control
        // here that changes expansionState.
        data.actionText?.let { actionLinkText ->
            val toggleExpansion: () -> Unit = remember {
                {
                    // Flips between the two states. For example, COLLAPSED becomes EXPANDED and
                    // the next tap returns it to COLLAPSED.
                    expansionState = when (expansionState) {
                        AdditionalInfoExpansionState.EXPANDED -> AdditionalInfoExpansionState.COLLAPSED
                        AdditionalInfoExpansionState.COLLAPSED -> AdditionalInfoExpansionState.EXPANDED
                    }
                }
            }
            val actionLinkModifier = Modifier.padding(top = theme.spacing.medium)
            val actionLinkTestTag = "${testTag}_actionLink"
            val actionLinkData = ActionLinkDataBuilder().apply {
                setText(actionLinkText)
                setIcon(data.actionIcon)
            }.build()
            val actionLinkInteraction = ActionLinkInteractionBuilder().apply {
                // For an enabled action, the visibility target is set from the state before the
                // flip. COLLAPSED gives true, so the info animates in while the state becomes
                // EXPANDED. A disabled action only forwards onClick, and Body then keeps the info
                // visible. The lambda is remembered per action and transition state.
                setOnClick(remember(action, additionalInfoVisibilityState) {
                    {
                        if (action.isEnabled) {
                            additionalInfoVisibilityState.targetState =
                                expansionState == AdditionalInfoExpansionState.COLLAPSED
                            toggleExpansion()
                            action.onClick?.invoke()
                        } else {
                            action.onClick?.invoke()
                        }
                    }
                })
            }.build()
            val actionLinkAccessibility = ActionLinkAccessibilityBuilder().apply {
                // accessibility.role is used as the link's spoken text when present, otherwise the
                // visible link text.
                setContentDescription(accessibility.role ?: actionLinkText.text)
            }.build()
            FlameActionLink(
                data = actionLinkData,
                modifier = actionLinkModifier,
                interaction = actionLinkInteraction,
                accessibility = actionLinkAccessibility,
                testTag = actionLinkTestTag
            )
        }

        // The divider is drawn last, below the action link, and only when the data asks for it.
        if (data.isShowDivider) {
            Separator(theme, testTag)
        }
    }
}

/**
 * Lays out the text column and the trailing decoration in one row, then the animated additional
 * info below them. It sets the visibility target from action.isEnabled and expansionState, and
 * moves focus to the info when an expandable item finishes showing it. The casts in the style
 * branch fail with ClassCastException if accessibility or action is not the subtype that matches
 * style.
 */
@Composable
private fun <T : Any> Body(
    modifier: Modifier = Modifier,
    accessibility: ItemAccessibilitySource<T>,
    data: InteractiveListItemData,
    expansionState: AdditionalInfoExpansionState,
    action: ListItemAction<T>,
    additionalInfoVisibilityState: MutableTransitionState<Boolean>,
    style: ListItemStyle<T>,
    testTag: String,
    theme: FlameTheme = FlameConfigState.config
) {
    Column(modifier = modifier.fillMaxWidth().wrapContentHeight()) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // Weight gives the text column all width left over after the trailing decoration takes
            // its natural size.
            Column(modifier = Modifier.weight(1f)) {
                data.label?.let { label ->
                    val labelStyle = theme.typography.label(accessibility.isHeading)
                    val labelColor = theme.color().textPrimary()
                    var labelModifier: Modifier = Modifier.padding(bottom = theme.spacing.small)
                    // Toggle rows and rows with a stateDescription replace the spoken label. The
                    // label uses stateDescription when set, else the visible label text.
                    if (accessibility is ToggleAccessibility || accessibility.stateDescription != null) {
                        labelModifier = labelModifier.then(
                            Modifier.semantics { contentDescription = accessibility.stateDescription ?: label.text }
                        )
                    }
                    Text(
                        text = label,
                        modifier = labelModifier.automationTag("${testTag}_label"),
                        color = labelColor,
                        style = labelStyle
                    )
                }

                data.description?.let { description ->
                    val descriptionStyle = theme.typography.body(accessibility.isHeading)
                    var descriptionModifier: Modifier = Modifier.automationTag("${testTag}_description")
                    // The spoken description is replaced only when accessibility.label is set.
                    // Otherwise the visible text is read.
                    if (accessibility.label != null) {
                        descriptionModifier = descriptionModifier.then(
                            Modifier.semantics { contentDescription = accessibility.label ?: description.text }
                        )
                    }
                    Text(
                        text = description,
                        modifier = descriptionModifier
                            .padding(top = theme.spacing.small)
                            .requiredHeight(IntrinsicSize.Max),
                        style = descriptionStyle
                    )
                }
            }

            // The style branch is a statement, so a style matching none of the three types renders
            // no trailing decoration.
            when (style) {
                is ListItemDecoration -> Simple(
                    accessibility = accessibility as ListItemAccessibility,
                    decoration = style,
                    testTag = testTag,
                    theme = theme
                )
                is ActionIconDecorationSource -> ActionIcon(
                    modifier = Modifier,
                    accessibility = accessibility as ActionIconAccessibility,
                    decoration = style,
                    interaction = action as ActionIconInteractionSource,
                    testTag = testTag,
                    theme = theme
                )
                is ToggleDecoration -> Toggle(
                    accessibility = accessibility as ToggleAccessibility,
                    data = data,
                    decoration = style,
                    interaction = action as ToggleInteraction,
                    testTag = testTag,
                    theme = theme
                )
            }
        }

        // The info is visible whenever the action is disabled, which is the non-expandable case,
        // or when the state is EXPANDED. For example, enabled and COLLAPSED gives false, so the
        // info animates out.
        additionalInfoVisibilityState.targetState =
            !action.isEnabled || expansionState == AdditionalInfoExpansionState.EXPANDED

        // Nothing below is composed, and no focus requester is created, when additionalInfo is
        // null.
        data.additionalInfo?.let { additionalInfo ->
            val focusRequester = remember { FocusRequester() }
            AnimatedVisibility(visibleState = additionalInfoVisibilityState) {
                val infoStyle = theme.typography.label(accessibility.isHeading)
                val infoColor = theme.color().textPrimary()
                val infoModifier = Modifier
                    .automationTag("${testTag}_additionalInfo")
                    .padding(top = theme.spacing.large, bottom = theme.spacing.small)
                    .requiredHeight(IntrinsicSize.Max)
                    .focusRequester(focusRequester)
                Text(
                    text = additionalInfo,
                    modifier = if (action.isEnabled && expansionState == AdditionalInfoExpansionState.EXPANDED) {
                        infoModifier.then(Modifier.focusable())
                    } else infoModifier,
                    color = infoColor,
                    style = infoStyle
                )
            }
            // Moves focus to the additional info once it becomes visible on an expandable item
            LaunchedEffect(additionalInfoVisibilityState.currentState) {
                // Keyed on currentState, so the effect reruns when the animation settles rather
                // than when the target changes. Focus is requested only once the info is actually
                // visible.
                if (action.isEnabled && additionalInfoVisibilityState.currentState) {
                    focusRequester.requestFocus()
                }
            }
        }
    }
}

/**
 * Draws the tappable trailing icon, or nothing when decoration.icon is null. Taps are throttled
 * through the shared ClickThrottleState. The interval is ClickThrottleState.lastInterval when set,
 * else the item's customDebounceTimeMs. The icon is hidden from accessibility, so under TalkBack
 * the container click in listItemInteraction stands in for it.
 */
@Composable
internal fun ActionIcon(
    modifier: Modifier = Modifier,
    accessibility: ActionIconAccessibility,
    decoration: ActionIconDecorationSource,
    interaction: ActionIconInteractionSource,
    testTag: String,
    theme: FlameTheme
) {
    val icon = decoration.icon ?: return

    val debounceTimeMs = interaction.customDebounceTimeMs
    val actionIconModifier = modifier
        .padding(start = theme.spacing.small)
        .size(decoration.iconWidth, decoration.iconHeight)
        .clickable(role = Role.Button) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // The strict comparison suppresses a tap that comes too soon after the last one. With
            // a 500 ms interval, a last tap at 1000 and a new one at 1300, 300 is not greater than
            // 500, so onIconClick is skipped.
            if (elapsedRealtime - ClickThrottleState.lastTime >
                (ClickThrottleState.lastInterval ?: debounceTimeMs)
            ) {
                interaction.onIconClick?.invoke()
            }
            // The timestamp is updated even for suppressed taps, so repeated quick taps keep
            // pushing the next accepted tap further out. Because the state is shared, a tap on one
            // item also delays taps on others.
            ClickThrottleState.lastTime = SystemClock.elapsedRealtime()
        }
        .hideFromAccessibility()
        .automationTag("${testTag}_actionIcon")

    Image(
        painter = icon.painter(),
        contentDescription = accessibility.actionIconContentDescription,
        modifier = actionIconModifier,
        colorFilter = decoration.colorFilter
    )
}

/**
 * Places the switch vertically centered in the row. A null toggleData is shown as OFF. The switch
 * reports the new ToggleSwitchData to interaction.onToggleClick through a callback remembered per
 * interaction.
 */
@Composable
internal fun RowScope.Toggle(
    accessibility: ToggleAccessibility,
    data: InteractiveListItemData,
    decoration: ToggleDecoration,
    interaction: ToggleInteraction,
    testTag: String,
    theme: FlameTheme
) {
    Box(modifier = Modifier.align(Alignment.CenterVertically).padding(start = theme.spacing.medium)) {
        FlameToggleSwitch(
            data = data.toggleData ?: ToggleSwitchData.OFF,
            decoration = decoration.toggleSwitchDecoration,
            accessibility = accessibility.toggleAccessibility,
            interaction = ToggleSwitchInteractionHolder().apply {
                setOnClick(remember(interaction) {
                    { toggleData: ToggleSwitchData -> interaction.onToggleClick?.invoke(toggleData) }
                })
            }.createInteraction(),
            tag = "${testTag}_actionIcon",
            theme = theme
        )
    }
}

/**
 * Draws a fixed 24dp chevron only when isShowChevron is set. It is hidden from accessibility, so
 * its content description is not announced.
 */
@Composable
fun Simple(
    accessibility: ListItemAccessibility,
    decoration: ListItemDecoration,
    testTag: String,
    theme: FlameTheme
) {
    if (decoration.isShowChevron) {
        val chevronModifier = Modifier
            .padding(start = theme.spacing.small)
            .size(24.dp, 24.dp)
            .hideFromAccessibility()
            .automationTag("${testTag}_iconRight")
        Image(
            painter = rememberVectorPainter(ImageVector.vectorResource(R.drawable.ic_chevron_right_outlined)),
            contentDescription = accessibility.chevronContentDescription ?: "chevron",
            modifier = chevronModifier
        )
    }
}

@Composable
private fun Separator(
    theme: FlameTheme,
    testTag: String
) {
    // The divider color comes from the theme's divider color, and the line spans the full width
    // below a large top gap.
    val color = theme.color.divider
    Divider(
        modifier = Modifier
            .padding(top = theme.spacing.large)
            .fillMaxWidth()
            .automationTag("${testTag}_divider"),
        color = color
    )
}

/**
 * Chooses the container click by action type. Plain list items always get their onContainerClick,
 * wrapped in ThrottledAction. Icon and toggle rows get a container click only under TalkBack,
 * because their own controls are hidden or separate for accessibility. A null handler, or any
 * other action type, leaves the modifier unchanged.
 */
private fun <T : Any> Modifier.listItemInteraction(
    action: ListItemAction<T>,
    data: InteractiveListItemData,
    isEnabled: Boolean,
    isTalkBackEnabled: Boolean
): Modifier = when (action) {
    is ListItemInteraction -> {
        val onContainerClick = action.onContainerClick
        if (onContainerClick != null) {
            then(
                clickable(
                    enabled = isEnabled,
                    role = Role.Button,
                    onClick = ThrottledAction(action.customDebounceTimeMs, onContainerClick)
                )
            )
        } else this
    }
    is ActionIconInteractionSource -> if (isTalkBackEnabled) {
        // Under TalkBack, tapping the whole row fires the icon action, throttled with the item's
        // customDebounceTimeMs.
        val onIconClick = action.onIconClick
        then(
            if (onIconClick != null) {
                then(
                    clickable(
                        enabled = isEnabled,
                        role = Role.Button,
                        onClick = ThrottledAction(action.customDebounceTimeMs, onIconClick)
                    )
                )
            } else this
        )
    } else this
    is ToggleInteraction -> if (isTalkBackEnabled) {
        val onToggleClick = action.onToggleClick
        then(
            if (onToggleClick != null) {
                // The new value is computed from the data at composition time. ON gives OFF, and
                // OFF or no value gives ON, matching the null-to-OFF default in Toggle.
                val newState = when (data.toggleData) {
                    ToggleSwitchData.ON -> ToggleSwitchData.OFF
                    ToggleSwitchData.OFF, null -> ToggleSwitchData.ON
                }
                then(
                    clickable(enabled = isEnabled, role = Role.Button) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        // Same shared throttle as ActionIcon. When no lastInterval is set, taps
                        // within 450 ms of the last recorded tap are dropped.
                        if (elapsedRealtime - ClickThrottleState.lastTime >
                            (ClickThrottleState.lastInterval ?: 450L)
                        ) {
                            onToggleClick(newState)
                        }
                        ClickThrottleState.lastTime = SystemClock.elapsedRealtime()
                    }
                )
            } else this
        )
    } else this
    // Other actions add no container click.
    else -> this
}

/**
 * Builds the single spoken description used for merged rows. Each accessibility override wins over
 * the matching visible text: stateDescription over label, label over description, and hint over
 * additionalInfo. The parts are joined through AccessibilityUtils.joinSentences. Only action-icon
 * styles add the icon's description as the fourth part, and the other styles pass an empty string
 * in its place.
 */
@Composable
private fun <T : Any> getItemContentDescription(
    accessibility: ItemAccessibilitySource<T>,
    data: InteractiveListItemData,
    style: ListItemStyle<T>,
): String {
    val label = accessibility.stateDescription ?: data.label?.text
    val description = accessibility.label ?: data.description?.text
    val hint = accessibility.hint ?: data.additionalInfo?.text
    return AccessibilityUtils.joinSentences(
        label,
        description,
        hint,
        if (style is ActionIconDecorationSource) {
            (accessibility as ActionIconAccessibility).actionIconContentDescription
        } else ""
    )
}
