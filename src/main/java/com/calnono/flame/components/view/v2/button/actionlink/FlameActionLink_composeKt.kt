/*
 * Draws a tappable text link with an optional tinted icon placed left of, right of or above the
 * label, styled from a FlameTheme. One MutableInteractionSource feeds both the clickable modifier
 * and a pressed flag, and that flag chooses the animated color shared by the label text and the
 * icon tint. Modifiers are layered in order: optional focus handling, click handling, optional
 * accessibility exclusion, then a test tag carrying the content description. Label and icon are
 * placed by ConstraintLayout references that point at each other, so each icon position is handled
 * on both sides.
 */
package com.calnono.flame.components.view.v2.button.actionlink

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.ThrottledAction
import accessibility.hiddenForAccessibility as excludeFromAccessibility
import accessibility.tag as imageTestTag
import accessibility.tag as testTagWithDescription
import accessibility.color as withColor
import theme.FlameTheme

@Composable
fun FlameActionLink(
    data: ActionLinkData,
    modifier: Modifier = Modifier,
    decoration: ActionLinkDecoration = ActionLinkDecorationBuilder().build(),
    interaction: ActionLinkInteraction = ActionLinkInteractionBuilder().build(),
    accessibility: ActionLinkAccessibility = ActionLinkAccessibilityBuilder().build(),
    testTag: String = "actionLink",
    theme: FlameTheme = FlameConfigState.config,
) {
    // Remembered so the same source survives recomposition; the clickable below reports presses
    // into it, and collectIsPressedAsState turns them into state.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // interaction.onClick is never attached directly; clicks reach it only through this wrapper
    // built with 450L.
    val throttledOnClick = ThrottledAction(450L, interaction.onClick)
    // Pressed is checked before enabled. A disabled clickable records no press, so a disabled link
    // always shows disabledColor.
    val color by animateColorAsState(
        targetValue = when {
            isPressed -> decoration.type.pressedColor(theme.color)
            decoration.isEnabled -> decoration.type.defaultColor(theme.color)
            else -> decoration.type.disabledColor(theme.color)
        },
        label = "animatedColor",
    )

    // The caller's modifier stays first in the chain; focusRequester and focusable are appended
    // only when a requester is supplied.
    val focusModifier = accessibility.focusRequester
        ?.let { modifier.then(Modifier.focusRequester(it).focusable()) }
        ?: modifier

    // indication is null, so no ripple is drawn and the color animation is the only press
    // feedback; enabled follows decoration.isEnabled.
    val baseModifier = focusModifier
        .then(
            Modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = decoration.isEnabled,
                role = Role.Button,
                onClick = throttledOnClick,
            ),
        )

    // When the link is not important for accessibility, the exclusion is added after click
    // handling.
    val accessibilityModifier = if (accessibility.isImportantForAccessibility) {
        baseModifier
    } else {
        baseModifier.then(Modifier.excludeFromAccessibility())
    }

    // Falls back to the label's plain text, so empty text with no description gives an empty
    // description.
    val contentDescription = accessibility.contentDescription ?: data.text.text

    ConstraintLayout(
        modifier = accessibilityModifier.testTagWithDescription(testTag, contentDescription),
    ) {
        val (icon, label) = createRefs()

        // With empty text the label is not composed at all.
        if (data.text.isNotEmpty()) {
            // A TOP icon selects the vertical text style; LEFT, RIGHT or no icon selects the
            // horizontal one.
            val textStyle = if (data.icon?.position == IconPosition.TOP) {
                theme.typography.vertical(accessibility.isFontScaling).withColor(color)
            } else {
                theme.typography.horizontal(accessibility.isFontScaling).withColor(color)
            }
            Text(
                modifier = Modifier
                    .testTagWithDescription("${testTag}_label")
                    .constrainAs(label) {
                        // With no icon, the label gets no constraints inside the layout.
                        data.icon?.let { iconData ->
                            when (iconData.position) {
                                // The label starts after the icon plus iconMargin;
                                // preferredWrapContent keeps the text width but lets it shrink to
                                // fit the constraints.
                                IconPosition.LEFT -> {
                                    start.linkTo(icon.end, theme.spacing.iconMargin)
                                    end.linkTo(parent.absoluteRight)
                                    width = Dimension.preferredWrapContent
                                }
                                // The gap here comes from the icon's own margin to label.end, not
                                // from this link.
                                IconPosition.RIGHT -> {
                                    start.linkTo(parent.start)
                                    end.linkTo(icon.start)
                                    width = Dimension.preferredWrapContent
                                }
                                // Only the top edge is linked; horizontal centering comes from the
                                // icon's centerHorizontallyTo(label).
                                IconPosition.TOP -> top.linkTo(icon.bottom, theme.spacing.iconMargin)
                            }
                        }
                    },
                text = data.text,
                textAlign = decoration.textAlign,
                style = textStyle,
            )
        }

        // The icon tint uses the same animated color as the text, so both change together. Its
        // description is null because the layout carries one.
        data.icon?.let { iconData ->
            Image(
                modifier = Modifier
                    .imageTestTag(testTag + getTestTag(position = iconData.position, text = data.text))
                    .constrainAs(icon) {
                        when (iconData.position) {
                            IconPosition.LEFT -> {
                                start.linkTo(parent.start)
                                centerVerticallyTo(label)
                            }
                            IconPosition.RIGHT -> {
                                start.linkTo(label.end, theme.spacing.iconMargin)
                                end.linkTo(parent.end)
                                centerVerticallyTo(label)
                            }
                            IconPosition.TOP -> {
                                top.linkTo(parent.top)
                                centerHorizontallyTo(label)
                            }
                        }
                    },
                painter = iconData.icon.painter(),
                colorFilter = ColorFilter.tint(color = color),
                contentDescription = null
            )
        }
    }
}

// Test tag suffix for the icon, depending on its position relative to the label.
private fun getTestTag(position: IconPosition, text: AnnotatedString): String =
    if (text.isNotEmpty()) {
        // Example: testTag "actionLink" with a LEFT icon and non-empty text gives
        // "actionLink_iconLeft". With empty text any position gives "actionLink_icon".
        when (position) {
            IconPosition.TOP -> "_iconTop"
            IconPosition.LEFT -> "_iconLeft"
            IconPosition.RIGHT -> "_iconRight"
        }
    } else {
        "_icon"
    }
