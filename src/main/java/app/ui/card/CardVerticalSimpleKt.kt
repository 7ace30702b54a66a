/*
 * Renders a themed vertical card as one Compose column. The column has a header row (title,
 * top-right tag, image and right icon), optional body text, up to three label/value rows and a
 * list of items. Each item is drawn either as a notification or as a flow row of tags, action
 * links and icons. Container styling and either a click handler or merged semantics go on the
 * outer column before its padding, so the padded area is part of both. Every child gets a test tag
 * built from `testTag` plus a fixed suffix, and every value text goes through `DiscreteText`, with
 * `discrete` as its blur flag.
 */
package app.ui.card

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import com.calnono.flame.components.utils.ThrottledAction
import com.calnono.flame.components.view.button.ActionLink
import com.calnono.flame.components.view.card.CardVerticalSimpleState
import com.calnono.flame.components.view.card.IconHeight
import com.calnono.flame.components.view.info.Notification
import com.calnono.flame.components.view.text.DiscreteText
import com.calnono.flame.components.view.text.Tag
import accessibility.shadow as dropShadow
import accessibility.hiddenForAccessibility as excludeFromAccessibility
import accessibility.tag
import accessibility.color as withColor
import app.ui.wrapper.FlameImage
import theme.FlameTheme
import app.theme.text.FlameComposeTextStyle

/**
 * Every content parameter is nullable and its section is skipped when it is null; `accessible`,
 * `inverse` and `showContainer` only change styling and semantics. `additionalInfoValueStyle`
 * defaults from `inverse`, so a caller that flips `inverse` but passes its own style must pick the
 * matching variant itself.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CardVerticalSimple(
    modifier: Modifier = Modifier,
    title: AnnotatedString? = CardVerticalSimpleDefaults.title,
    titleContentDescription: String? = CardVerticalSimpleDefaults.titleContentDescription,
    state: CardVerticalSimpleState = CardVerticalSimpleDefaults.state,
    text: AnnotatedString? = CardVerticalSimpleDefaults.text,
    textContentDescription: String? = CardVerticalSimpleDefaults.textContentDescription,
    topRightActionLink: TagComponent.Tag? = CardVerticalSimpleDefaults.topRightActionLink,
    info: String? = CardVerticalSimpleDefaults.info,
    infoValue: CharSequence? = CardVerticalSimpleDefaults.infoValue,
    infoValueContentDescription: String? = CardVerticalSimpleDefaults.infoValueContentDescription,
    image: FlameImage? = CardVerticalSimpleDefaults.image,
    iconHeight: IconHeight = CardVerticalSimpleDefaults.iconHeight,
    imageContentDescription: String? = CardVerticalSimpleDefaults.imageContentDescription,
    iconRightContentDescription: String? = CardVerticalSimpleDefaults.iconRightContentDescription,
    iconRight: FlameImage? = CardVerticalSimpleDefaults.iconRight,
    onIconRightClick: () -> Unit = CardVerticalSimpleDefaults.onIconRightClick,
    contentDescription: String? = CardVerticalSimpleDefaults.contentDescription,
    accessible: Boolean = true,
    additionalInfo: String? = CardVerticalSimpleDefaults.additionalInfo,
    additionalInfoValue: String? = CardVerticalSimpleDefaults.additionalInfoValue,
    additionalInfoValueContentDescription: String? = CardVerticalSimpleDefaults.additionalInfoValueContentDescription,
    extraInfo: String? = CardVerticalSimpleDefaults.extraInfo,
    extraInfoValue: String? = CardVerticalSimpleDefaults.extraInfoValue,
    extraInfoValueContentDescription: String? = CardVerticalSimpleDefaults.extraInfoValueContentDescription,
    items: List<CardItem>? = CardVerticalSimpleDefaults.items,
    onClick: (() -> Unit)? = null,
    discrete: Boolean? = false,
    onClickLabel: String? = null,
    clickThrottleMillis: Long = 450L,
    theme: FlameTheme = CardVerticalSimpleDefaults.theme,
    inverse: Boolean = false,
    additionalInfoValueStyle: TextStyle = FlameComposeTextStyle.bodyMediumRegular(inverse),
    testTag: String = "cardVerticalSimple",
    showContainer: Boolean = true
) {
    // The background colour comes from the card state and the theme colours, but it is only
    // painted when `showContainer` is true.
    val backgroundColor = state.backgroundColor(theme.colors)
    // The shadow, fill and transparent border all use `sizeBorderRadius03`, so their corners line
    // up; the shadow comes first so it is drawn beneath the background.
    val containerModifier = if (showContainer) {
        Modifier
            .dropShadow(theme.elevation.standard, theme.borderRadius.sizeBorderRadius03)
            .background(backgroundColor, RoundedCornerShape(theme.borderRadius.sizeBorderRadius03))
            .border(BorderStroke(theme.borderRadius.sizeBorderWidth01, Color.Transparent), RoundedCornerShape(theme.borderRadius.sizeBorderRadius03))
    } else {
        // Without a container the content sits directly on the parent's background with no shadow
        // or rounded fill.
        Modifier
    }
    // A card without `onClick` still merges its descendants into one semantics node, so a screen
    // reader announces it as a single element. A clickable card instead gets role Button, the
    // optional click label, and its handler wrapped in `ThrottledAction` with
    // `clickThrottleMillis` (450 by default).
    val clickModifier = if (onClick == null) {
        Modifier.semantics(mergeDescendants = true) {}
    } else {
        Modifier.clickable(
            onClickLabel = onClickLabel,
            role = Role.Button,
            onClick = ThrottledAction(clickThrottleMillis, onClick)
        )
    }

    // The accessibility tag falls back to `title.toString()`; when both `contentDescription` and
    // `title` are null, Kotlin's null-safe `toString` yields the literal text "null". Padding is
    // applied after the container and click modifiers, so the rounded background and the touch
    // target include the padded margin. Hiding from accessibility is applied last, only when
    // `accessible` is false.
    Column(
        modifier = modifier
            .tag(testTag, contentDescription ?: title.toString())
            .then(containerModifier)
            .then(clickModifier)
            .padding(theme.spacing.padding)
            .then(if (!accessible) Modifier.excludeFromAccessibility() else Modifier)
    ) {
        // `SpaceBetween` plus the title's `weight(1f)` lets the title absorb all free width,
        // pushing the tag and icons to the right edge.
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title is individually focusable and its tag falls back to the title's plain text
            // when no `titleContentDescription` is given.
            if (title != null) {
                Text(
                    text = title,
                    modifier = Modifier
                        .focusable()
                        .padding(end = theme.spacing.small)
                        .tag("${testTag}_title", titleContentDescription ?: title.toString())
                        .weight(1f)
                        .fillMaxWidth(),
                    style = FlameComposeTextStyle.h5Bold(inverse)
                )
            }
            // Only the type, text, click handler, content description and icon colour of this tag
            // are used here. Its modifier, colours, text style and icon size are ignored, unlike
            // the tags drawn inside item rows.
            if (topRightActionLink != null) {
                Tag(
                    type = topRightActionLink.typeTag,
                    text = topRightActionLink.text,
                    onClick = topRightActionLink.onClick,
                    contentDescription = topRightActionLink.contentDescription,
                    tag = "${testTag}_topRightActionLink",
                    iconTint = topRightActionLink.iconColor
                )
            }
            // The header image and right icon are both sized from `iconHeight`, and so are the
            // icons in item rows.
            if (image != null) {
                Image(
                    painter = image.painter(),
                    contentDescription = imageContentDescription,
                    modifier = Modifier
                        .focusable()
                        .size(iconHeight.width, iconHeight.height)
                        .tag("${testTag}_image")
                )
            }
            // This gap is added even when neither icon is present, so the header row always ends
            // with `xSmall` of start padding after the title or tag.
            Spacer(modifier = Modifier.padding(start = theme.spacing.xSmall))
            // The right icon has its own clickable, so a tap on it goes to `onIconRightClick`
            // rather than the card's `onClick`; unlike the card click, it is not passed through
            // `ThrottledAction`.
            if (iconRight != null) {
                Image(
                    painter = iconRight.painter(),
                    contentDescription = iconRightContentDescription,
                    modifier = Modifier
                        .focusable()
                        .clickable(role = Role.Button, onClick = onIconRightClick)
                        .size(iconHeight.width, iconHeight.height)
                        .tag("${testTag}_iconRight")
                )
            }
        }

        // The body text sits `xSmall` below the header and, like the title, falls back to its own
        // plain text for the accessibility tag.
        if (text != null) {
            Text(
                text = text,
                modifier = Modifier
                    .focusable()
                    .padding(top = theme.spacing.xSmall)
                    .tag("${testTag}_text", textContentDescription ?: text.toString()),
                style = FlameComposeTextStyle.bodyMediumRegular(inverse)
            )
        }

        // The padding between the label/value rows depends on which rows are present. With both
        // `info` and `additionalInfo`, the gap is `small` below info plus `base` above additional.
        // With only `additionalInfo`, there is `large` above it.
        if (info != null) {
            val infoBottomPadding = if (additionalInfo != null) theme.spacing.small else theme.spacing.base
            FlowRow(
                modifier = Modifier
                    .padding(top = theme.spacing.base, bottom = infoBottomPadding)
                    .fillMaxWidth()
                    .semantics(mergeDescendants = true) {},
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalArrangement = Arrangement.Center
            ) {
                // The label is vertically centred in the flow row so it stays level with a taller
                // bold value beside it.
                Text(
                    text = info,
                    modifier = Modifier
                        .tag("${testTag}_info")
                        .align(Alignment.CenterVertically),
                    style = FlameComposeTextStyle.bodyMediumRegular(inverse).withColor(theme.colors.textSecondary)
                )
                // The info value is the only value rendered in large bold primary text; `blur`
                // receives `discrete`, which is nullable and false by default.
                if (infoValue != null) {
                    DiscreteText(
                        infoValue,
                        Modifier.tag("${testTag}_infoValue"),
                        infoValueContentDescription,
                        style = FlameComposeTextStyle.bodyLargeBold(inverse).withColor(theme.colors.textPrimary()),
                        blur = discrete
                    )
                }
            }
        }

        // The additional row uses the caller-supplied `additionalInfoValueStyle` for its value
        // instead of a fixed style.
        if (additionalInfo != null) {
            // `large` top padding replaces the missing info row's spacing so the first label/value
            // row starts at a similar distance from the text above.
            val additionalTopPadding = if (info == null) theme.spacing.large else theme.spacing.base
            // When an extra row follows, only `small` is left below, and the extra row adds no top
            // padding of its own.
            val additionalBottomPadding = if (extraInfo != null) theme.spacing.small else theme.spacing.base
            FlowRow(
                modifier = Modifier
                    .padding(top = additionalTopPadding, bottom = additionalBottomPadding)
                    .fillMaxWidth()
                    .semantics(mergeDescendants = true) {},
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = additionalInfo,
                    modifier = Modifier.tag("${testTag}_additionalInfo"),
                    style = FlameComposeTextStyle.bodyMediumRegular(inverse).withColor(theme.colors.textSecondary)
                )
                // A label with no value still renders, leaving the right side of the row empty.
                if (additionalInfoValue != null) {
                    DiscreteText(
                        additionalInfoValue,
                        Modifier.tag("${testTag}_additionalInfoValue"),
                        additionalInfoValueContentDescription,
                        style = additionalInfoValueStyle,
                        blur = discrete
                    )
                }
            }
            // The extra info row is only shown together with the additional info row.
            if (extraInfo != null) {
                // This row has no padding modifier; its spacing comes from the additional row's
                // `small` bottom padding and the column's outer padding.
                FlowRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics(mergeDescendants = true) {},
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = extraInfo,
                        modifier = Modifier.tag("${testTag}_extraInfo"),
                        style = FlameComposeTextStyle.bodyMediumRegular(inverse).withColor(theme.colors.textSecondary)
                    )
                    if (extraInfoValue != null) {
                        DiscreteText(
                            extraInfoValue,
                            Modifier.tag("${testTag}_extraInfoValue"),
                            extraInfoValueContentDescription,
                            style = FlameComposeTextStyle.bodyMediumRegular(inverse).withColor(theme.colors.textPrimary()),
                            blur = discrete
                        )
                    }
                }
            }
        }

        // Items are drawn in list order, after every other section.
        if (items != null) {
            // Only info items advance the index used in their test tags.
            var infoIndex = 0
            items.forEach { item ->
                val itemTestTag = testTag + "_item" + infoIndex
                // Every item, including the first, is preceded by a `small` spacer, so the list
                // never touches the rows above it.
                Spacer(modifier = Modifier.padding(top = theme.spacing.small))
                when (item) {
                    is CardItem.Notification -> {
                        // The notification receives a copy of its config with the test tag
                        // replaced, so the item's own config object is left unchanged.
                        Notification(item.commonConfig.copy(testTag = itemTestTag), item.notificationType)
                        infoIndex++
                    }
                    is CardItem.CustomRow -> {
                        // A custom row does not merge semantics, so each tag, link and icon inside
                        // it stays a separate accessibility element.
                        FlowRow(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalArrangement = Arrangement.Center
                        ) {
                            // Each sub item is drawn according to its type. Several tags, links or
                            // icons in the same card share one test tag per kind, so tests must
                            // tell them apart by position.
                            item.subItem.forEach { component ->
                                when (component) {
                                    is TagComponent.Tag -> {
                                        // Tags are start-aligned in their box, and every property
                                        // of the tag component is forwarded, including its
                                        // accessibility visibility and action label.
                                        Box(contentAlignment = Alignment.CenterStart) {
                                            Tag(
                                                type = component.typeTag,
                                                text = component.text,
                                                modifier = component.modifier,
                                                icon = component.icon,
                                                onClick = component.onClick,
                                                contentDescription = component.contentDescription,
                                                onClickLabel = component.actionText,
                                                accessibilityVisible = component.importantForAccessibility,
                                                backgroundColor = component.backgroundColor,
                                                borderColor = component.borderColor,
                                                textStyle = component.textStyle,
                                                iconSize = component.iconSize,
                                                iconTint = component.iconColor,
                                                tag = "${testTag}_tag"
                                            )
                                        }
                                    }
                                    is TagComponent.ActionLinkTag -> {
                                        // Action links are end-aligned, so with `SpaceBetween` a
                                        // tag followed by a link sits at opposite ends of the row.
                                        Box(contentAlignment = Alignment.CenterEnd) {
                                            ActionLink(
                                                type = component.getTypeActionLink(),
                                                enabled = component.isEnabled(),
                                                text = component.getText(),
                                                onClick = component.getOnClick(),
                                                textAlign = component.getTextAlign(),
                                                testTag = "${testTag}_actionLink"
                                            )
                                        }
                                    }
                                    is CardSubItem.Icon -> {
                                        // Item icons are neither focusable nor clickable; they
                                        // reuse the card's `iconHeight` rather than a size of
                                        // their own.
                                        Image(
                                            painter = component.image.painter(),
                                            contentDescription = component.contentDescription,
                                            modifier = Modifier
                                                .size(iconHeight.width, iconHeight.height)
                                                .tag("${testTag}_icon")
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
