/*
 * Draws a fixed-height, full-width bar in three parts: an optional start icon, an optional centred
 * title with an optional info icon, and up to three end icons. Each icon is put together from four
 * builders that take its label, content description, click handler and style from the `labels`,
 * `accessibility`, `interaction` and `decoration` arguments. The title part is left out for the
 * global-position types and when there is no title, and the two side parts then share the width.
 * Info-icon clicks are throttled through `ClickThrottleState`, which every click handler that
 * reads and writes it shares.
 */
package com.calnono.flame.components.view.v2.navigationbar

import android.os.SystemClock
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.ClickThrottleState
import accessibility.hiddenForAccessibility as excludeFromAccessibility
import accessibility.tag as setTestTag
import accessibility.tag as setTestTagAndDescription
import accessibility.shadow
import accessibility.color as withTextColor
import app.navbar.icon.IconAccessibilityBuilder
import app.navbar.icon.IconClickBuilder
import app.navbar.icon.IconDataBuilder
import app.navbar.icon.IconDecorationBuilder
import app.navbar.icon.NavBarItem
import app.navbar.icon.FlameNavigationBarIcon
import resources.R
import theme.FlameTheme

/**
 * A Composable function that renders a customizable navigation bar based on the provided configuration components.
 *
 * This component allows for the customization of the navigation bar's labels, style, interactions, and more, making it
 * suitable for various use cases within an application.
 *
 * @param labels The labels component, that contains the configuration labels for the NavigationBar
 * @param decoration The decoration component, that defines the visual style and layout of the NavigationBar
 * @param modifier The modifier component, that allows for external modifications to the layout of the NavigationBar
 * @param interaction The interaction component, that handles user interactions with the NavigationBar, such as clicks on icons
 * @param accessibility The accessibility component, that contains the strings for labeling the accessibility
 * @param focusRequester The focus requester used for managing focus within the NavigationBar
 * @param testTag The test tag used for UI testing purposes, allowing identification of the NavigationBar component in tests.
 * @param config The theme component, that configures the appearance of the NavigationBar
 */
@Composable
fun FlameNavigationBar(labels: NavigationBarLabels,
                       decoration: NavigationBarDecoration,
                       modifier: Modifier = Modifier,
                       interaction: NavigationBarInteraction = NavigationBarInteractionBuilder().build(),
                       accessibility: Accessibility = NavigationBarAccessibilityBuilder().build(),
                       focusRequester: FocusRequester = remember { FocusRequester() },
                       testTag: String = "navigationBar",
                       config: FlameTheme = FlameConfigState.config) {
    val elevation = decoration.elevation
    // Any elevation other than NONE is looked up against the theme's shape decisions, and a null
    // lookup result skips the shadow step.
    if (elevation != NavigationBarDecoration.NavigationBarElevation.NONE) {
        elevation.elevation(config.decisionShapes)?.let {
            modifier.shadow(it)
        }
    }
    // The caller's modifier is the base, and the theme's bar height and the bar's test tag are
    // chained onto it.
    Row(
        modifier = modifier
            .height(config.spacing.barHeight)
            .fillMaxWidth()
            .background(decoration.style.backgroundColor(config.color))
            .setTestTag(testTag)
    ) {
        // Together with the spacer at the end of the outer Row, this keeps an iconSpacing gap at
        // both outer edges.
        Spacer(modifier = Modifier.width(config.spacing.iconSpacing))
        // The start and end parts both use this weight, so they always get equal widths. For
        // example, if it is 25, the weights 25, 50 and 25 give the title half of the width left
        // after the spacers.
        val weight = decoration.type.height
        Row(
            modifier = Modifier
                .weight(weight)
                .fillMaxHeight()
                .fillMaxWidth()
                .padding(vertical = config.spacing.iconSpacing),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The start slot takes the item from trailingIcon() and uses the start-icon label,
            // description and click handler. A null item draws no icon, but the spacer below is
            // still added.
            decoration.type.navigationBarData.trailingIcon()?.let { trailingIcon ->
                val iAccessibility = IconAccessibilityBuilder().apply {
                    contentDescription = accessibility.startIconContentDescription
                    importantForAccessibility = accessibility.importantForAccessibility
                    // The start icon is marked as a heading only when its item is a Logo.
                    isHeading = trailingIcon is NavBarItem.Logo
                }.build()

                val iData = IconDataBuilder().apply {
                    label = labels.startIconLabel
                }.build()

                val iDecoration = IconDecorationBuilder().apply {
                    styleType = decoration.style.iconStyle
                    type = trailingIcon
                    // Every icon in the bar uses the same isVisible flag to decide whether its
                    // label shows.
                    labelVisible = decoration.isVisible
                }.build()

                val iClick = IconClickBuilder().apply {
                    onClick = interaction.startIconOnClick
                }.build()

                // The bar's test tag is passed as the prefix, so icon test tags follow from the
                // tag the caller gives the bar.
                FlameNavigationBarIcon(iconData = iData, decoration = iDecoration, click = iClick,
                    accessibility = iAccessibility, tagPrefix = testTag, theme = config)
            } ?: run {
                //If there is no icon nothing is displayed
            }
            Spacer(modifier = Modifier.width(config.spacing.iconSpacing))
        }

        // GlobalPosition is matched by equality and CustomGlobalPosition by type. Either one drops
        // the title, the info icon and the spacer after them.
        if(decoration.type == NavigationBarDecoration.GlobalPosition || decoration.type is NavigationBarDecoration.CustomGlobalPosition) {
            //No Title will be shown
        }else {
            // The description falls back from the explicit accessibility text to the title's own
            // text, and then to an empty string.
            val titleContentDescription = accessibility.titleContentDescription ?: labels.title?.text ?: ""
            // With a null title, the whole centre part is skipped, including the info icon and the
            // spacer after it.
            labels.title?.let { title ->
                Row(
                    modifier = Modifier
                        .weight(50f)
                        .fillMaxHeight()
                        .padding(vertical = config.spacing.iconSpacing)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The title is focusable and bound to focusRequester, so the caller can move
                    // focus to it. It is limited to one line and ends with an ellipsis when it is
                    // too long.
                    Text(text = title,
                        modifier = Modifier
                            .semantics {
                                contentDescription = titleContentDescription
                                heading()
                            }
                            .setTestTag("${testTag}_title")
                            .focusRequester(focusRequester)
                            .focusable(),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = config.decisionTypography.title(false)
                            .withTextColor(decoration.style.titleColor(config.color)))

                    Spacer(modifier = Modifier.width(config.spacing.itemSpacing))
                    // The info icon is drawn only when decoration.isEnabled is true, and its
                    // spacer above is added either way.
                    if(decoration.isEnabled) {
                        var infoModifier = Modifier.size(config.spacing.iconSize)
                        // The icon becomes clickable only when a callback exists. It gets the
                        // Button role and no ripple, because indication is null.
                        if (interaction.infoIconOnClick != null) {
                            val interactionSource = remember { MutableInteractionSource() }
                            infoModifier = infoModifier.then(
                                Modifier.clickable(
                                    interactionSource = interactionSource,
                                    indication = null,
                                    enabled = true,
                                    role = Role.Button
                                ) {
                                    // Clicks that follow the previous one within the throttle interval are ignored
                                    val elapsedRealtime = SystemClock.elapsedRealtime()
                                    // A click runs the callback only when the time since the last
                                    // recorded click is strictly greater than lastInterval, or 450
                                    // ms when that is null. For example, with a last click at
                                    // 10,000 ms, a tap at 10,300 gives 300, which is not greater
                                    // than 450, so it is ignored.
                                    if (elapsedRealtime - ClickThrottleState.lastTime >
                                        (ClickThrottleState.lastInterval ?: 450L)) {
                                        interaction.infoIconOnClick?.invoke()
                                    }
                                    // The time is recorded even when the click was ignored, so
                                    // steady tapping keeps pushing back the next accepted click.
                                    // From the example above, a tap at 10,700 is only 400 ms after
                                    // 10,300 and is also dropped.
                                    ClickThrottleState.lastTime = SystemClock.elapsedRealtime()
                                }
                            )
                        }
                        // The test tag and the content description are both set here on the
                        // modifier, which is why the Icon below passes a null contentDescription.
                        val taggedModifier = infoModifier.setTestTagAndDescription(
                            "${testTag}_info", accessibility.infoIconContentDescription)
                        // The icon is hidden from accessibility only when
                        // importantForAccessibility is explicitly false and there is no click
                        // handler. A null setting, or a clickable icon, keeps it reachable.
                        val iconModifier =
                            if (accessibility.importantForAccessibility == false && interaction.infoIconOnClick == null) {
                                taggedModifier.then(Modifier.excludeFromAccessibility())
                            } else {
                                taggedModifier
                            }
                        // The tint comes from the icon style's colour resolved against the theme,
                        // the same style the other icons get.
                        Icon(
                            painter = painterResource(R.drawable.ic_info),
                            contentDescription = null,
                            modifier = iconModifier,
                            tint = decoration.style.iconStyle.iconColor(config.color)
                        )
                    }
                }
                // This spacer sits outside the centre Row, so it only appears when a title is
                // shown.
                Spacer(modifier = Modifier.width(config.spacing.iconSpacing))
            }
        }

        // End icons are packed against the end edge and drawn in the order leadingIcon,
        // bottomIcon, topIcon. The topIcon slot is therefore the one nearest the edge.
        Row(
            modifier = Modifier
                .weight(weight)
                .fillMaxHeight()
                .padding(vertical = config.spacing.iconSpacing)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val icons = decoration.type.navigationBarData
            // leadingIcon is paired with the thirdEnd label, description and click handler, so the
            // text names and the slot names do not line up.
            icons.leadingIcon()?.let { leadingIcon ->
                val iAccessibility = IconAccessibilityBuilder().apply {
                    contentDescription = accessibility.thirdEndIconContentDescription
                    importantForAccessibility = accessibility.importantForAccessibility
                }.build()

                val iData = IconDataBuilder().apply {
                    label = labels.thirdEndIconLabel
                }.build()

                val iDecoration = IconDecorationBuilder().apply {
                    styleType = decoration.style.iconStyle
                    type = leadingIcon
                    labelVisible = decoration.isVisible
                }.build()

                val iClick = IconClickBuilder().apply {
                    onClick = interaction.thirdEndIconOnClick
                }.build()

                FlameNavigationBarIcon(iconData = iData, decoration = iDecoration, click = iClick,
                    accessibility = iAccessibility, tagPrefix = testTag, theme = config)
                // A gap follows the leading and bottom icons only. The last icon gets no spacer,
                // so the outer edge spacer alone separates it from the edge.
                Spacer(modifier = Modifier.width(config.spacing.itemSpacing))
            }
            // bottomIcon uses the secondEnd label, description and click handler.
            icons.bottomIcon()?.let { bottomIcon ->
                val iAccessibility = IconAccessibilityBuilder().apply {
                    contentDescription = accessibility.secondEndIconContentDescription
                    importantForAccessibility = accessibility.importantForAccessibility
                }.build()

                val iData = IconDataBuilder().apply {
                    label = labels.secondEndIconLabel
                }.build()

                val iDecoration = IconDecorationBuilder().apply {
                    styleType = decoration.style.iconStyle
                    type = bottomIcon
                    labelVisible = decoration.isVisible
                }.build()

                val iClick = IconClickBuilder().apply {
                    onClick = interaction.secondEndIconOnClick
                }.build()

                FlameNavigationBarIcon(iconData = iData, decoration = iDecoration, click = iClick,
                    accessibility = iAccessibility, tagPrefix = testTag, theme = config)
                Spacer(modifier = Modifier.width(config.spacing.itemSpacing))
            }
            // topIcon uses the firstEnd label, description and click handler.
            icons.topIcon()?.let { topIcon ->
                val iAccessibility = IconAccessibilityBuilder().apply {
                    contentDescription = accessibility.firstEndIconContentDescription
                    importantForAccessibility = accessibility.importantForAccessibility
                }.build()

                val iData = IconDataBuilder().apply {
                    label = labels.firstEndIconLabel
                }.build()

                val iDecoration = IconDecorationBuilder().apply {
                    styleType = decoration.style.iconStyle
                    type = topIcon
                    labelVisible = decoration.isVisible
                }.build()

                val iClick = IconClickBuilder().apply {
                    onClick = interaction.firstEndIconOnClick
                }.build()

                FlameNavigationBarIcon(iconData = iData, decoration = iDecoration, click = iClick,
                    accessibility = iAccessibility, tagPrefix = testTag, theme = config)
            }
        }
        // This closes the bar with the same iconSpacing gap that was added at the start.
        Spacer(modifier = Modifier.width(config.spacing.iconSpacing))
    }
}
