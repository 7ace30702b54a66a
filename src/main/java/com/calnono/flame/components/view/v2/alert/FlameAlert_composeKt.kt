/*
 * Draws an alert card: a decoration-chosen icon, a column of optional title, text and extra info,
 * an optional close icon and an optional action link, all placed by one ConstraintLayout. Each
 * child is tied to its constraints through a string layoutId that must match a createRefFor name.
 * The decoration sets the background color and icon. The interaction object supplies the close and
 * link callbacks. The accessibility object supplies the screen-reader descriptions, and every test
 * tag is the testTag with a suffix.
 */
package com.calnono.flame.components.view.v2.alert

import accessibility.tag
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import icons.R
import theme.FlameTheme

/**
 * Only data is required. The defaults give a success-styled alert with whatever the interaction
 * and accessibility builders produce when nothing is set, and spacing, colors, radius and
 * typography come from the theme argument.
 */
@Composable
fun FlameAlert(
    data: AlertData,
    modifier: Modifier = Modifier,
    decoration: AlertDecoration = AlertDecoration.Success,
    interaction: AlertInteraction = AlertInteractionBuilder().build(),
    accessibility: AlertAccessibility = AlertAccessibilityBuilder().build(),
    testTag: String = "FlameAlert",
    theme: FlameTheme = FlameConfigState.theme,
) {
    // In the modifier chain, background comes before padding, so the rounded colored shape spans
    // the large inner padding. fillMaxWidth comes last, so the card stretches across the width it
    // is given.
    ConstraintLayout(
        constraintSet = ConstraintSet {
            // These names must equal the layoutId strings on the children below. Renaming only one
            // side leaves that child without its constraints.
            val icon = createRefFor("icon")
            val content = createRefFor("content")
            val actionButton = createRefFor("actionButton")
            val closeButton = createRefFor("closeButton")

            constrain(icon) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            }
            // Content sits between the icon and the close button
            constrain(content) {
                // The content column's top lines up with the icon's top, not with its center, so a
                // tall title grows downward from the icon's upper edge.
                top.linkTo(icon.top)
                start.linkTo(icon.end, theme.spacing.medium)
                end.linkTo(closeButton.start, theme.spacing.medium)
                // fillToConstraints sizes the column to the gap from the icon's end plus medium
                // spacing to the close button's start minus medium spacing, so long text wraps
                // before reaching the close icon.
                width = Dimension.fillToConstraints
            }
            constrain(closeButton) {
                top.linkTo(icon.top)
                end.linkTo(parent.end)
            }
            constrain(actionButton) {
                // The link sits under the content column and starts at the column's start, so it
                // is indented past the icon like the text above it.
                top.linkTo(content.bottom)
                start.linkTo(content.start)
            }
        },
        modifier = modifier
            .tag(testTag)
            .background(
                color = decoration.background.invoke(theme.color),
                shape = RoundedCornerShape(theme.borderRadius.sizeBorderRadius03)
            )
            .padding(theme.spacing.large)
            .fillMaxWidth()
    ) {
        // The icon gets no content description and is made non-focusable, so screen readers take
        // the alert's meaning from the content column's semantics.
        decoration.icon.let { icon ->
            Image(
                painter = icon.painter(),
                contentDescription = null,
                modifier = Modifier
                    .layoutId("icon")
                    .size(24.dp)
                    .focusable(enabled = false)
                    .tag("${testTag}_icon")
            )
        }

        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .layoutId("content")
                .semantics {
                    // Missing parts become empty strings but the spaces stay. With title "Saved",
                    // no text, no override and extra info "Ref 12", this reads "Saved  Ref 12"
                    // (two spaces). A non-null contentDescriptionText replaces data.text in what
                    // is read out.
                    contentDescription = "${data.title?.toString() ?: ""} ${
                        accessibility.contentDescriptionText
                            ?: data.text?.toString() ?: ""} ${
                        data.extraInfo?.toString() ?: ""}"
                }
        ) {
            // Each text is drawn only when its value is non-null. Each one adds medium bottom
            // padding, so the last text shown still leaves a gap above the link.
            data.title?.let {
                Text(
                    text = it,
                    style = theme.typography.title.invoke(true),
                    modifier = Modifier
                        .tag(
                            tag = "${testTag}_title"
                        )
                        .padding(
                            bottom = theme.spacing.medium
                        )
                )
            }

            data.text?.let {
                Text(
                    text = it,
                    style = theme.typography.bodyMediumDefault.invoke(true),
                    modifier = Modifier
                        .tag(
                            tag = "${testTag}_text",
                        )
                        .padding(
                            bottom = theme.spacing.medium
                        )
                )
            }

            // This is the only text that passes a separate accessibility tag, taken from
            // contentDescriptionExtraInfo.
            data.extraInfo?.let {
                // Here padding is applied before tag, while title and text apply tag first.
                Text(
                    text = it,
                    style = theme.typography.bodyMediumDefault.invoke(true),
                    modifier = Modifier
                        .padding(
                            bottom = theme.spacing.medium
                        )
                        .tag(
                            tag = "${testTag}_extraInfo",
                            contentDescription = accessibility.contentDescriptionExtraInfo
                        )
                )
            }
        }

        // The close icon is added only when closeAction is non-null. Without it, nothing is placed
        // under the "closeButton" id.
        interaction.closeAction?.let { closeAction ->
            Image(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = accessibility.contentDescriptionCloseAction,
                modifier = Modifier
                    .layoutId("closeButton")
                    .size(24.dp)
                    .tag(
                        tag = "${testTag}_close",
                    )
                    .clickable {
                        // The callback runs on every tap. This component does not hide the alert
                        // itself, so the caller's closeAction must change state if the alert is to
                        // disappear.
                        closeAction()
                    }
            )
        }

        // The link appears whenever link text exists, even with no link action. Tapping it then
        // does nothing, because linkAction is called with ?.invoke().
        data.linkText?.let { linkText ->
            FlameActionLink(
                data = ActionLinkDataBuilder().apply {
                    // Only linkText.text is passed on, wrapped in a new AnnotatedString for the
                    // link builder.
                    setText(AnnotatedString(linkText.text))
                    setIcon(data.linkIcon)
                }.build(),
                interaction = ActionLinkInteractionBuilder().apply {
                    setOnClick {
                        // The alert's linkAction is read at tap time, inside the click lambda,
                        // rather than being passed to the builder directly.
                        interaction.linkAction?.invoke()
                    }
                }.build(),
                accessibility = ActionLinkAccessibilityBuilder().apply {
                    // Both the link's description and its font-scaling setting come from the
                    // alert's accessibility object, so callers configure the link through
                    // AlertAccessibility.
                    setContentDescription(accessibility.contentDescriptionLinkAction)
                    setFontScaling(accessibility.linkFontScaling)
                }.build(),
                testTag = "${testTag}_actionLink",
                modifier = Modifier
                    .layoutId("actionButton")
                    .padding(
                        top = theme.spacing.small
                    )
            )
        }
    }
}
