/*
 * Draws a product alert card in Compose. ProductCardAlert wraps everything in a shadowed, rounded
 * surface. Its top row pairs a column of status tags and the alias/contract text with the product
 * image. Below that come a divider and a bottom row with label info and an action link. The tags
 * switch from a row to a stacked column when the user's font scale exceeds 1.5. Every child gets
 * the caller's testTag and builds its own tags by adding suffixes, and a click on the action link
 * hands the item to the optional onItemAction callback.
 */
package com.calnono.one.daltedor.ui.customview.productcardalert

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import colors.FlameColors
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.text.Tag
import com.calnono.flame.components.view.text.TagType
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.one.daltedor.ui.model.DalteDorProductItem
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import composeutils.cardShadow
import composeutils.semanticsTag
import app.text3.toAnnotatedString
import dimens.getProductIconHeight
import drawables.DrawableIds
import icons.FlameIcon
import resources.StringIds
import textstyles.FlameTextStyles
import theme.FlameTheme

/**
 * Lays out the edited, frozen and hidden tags in that order, each indented by the large spacing.
 * Each tag decides on its own whether to appear, so an item with no flags set leaves an empty,
 * padded container.
 */
@Composable
fun ProductCardAlertTag(
    stacked: Boolean,
    item: DalteDorProductItem,
    testTag: String,
) {
    // Stacked mode puts the tags in a column with small gaps, for large fonts where a row could
    // overflow. In row mode the only gap between tags is each tag's own end padding.
    if (stacked) {
        Column(
            modifier = Modifier.padding(
                start = FlameConfigState.config.spacing.large,
            ),
            verticalArrangement = Arrangement.spacedBy(
                FlameConfigState.config.spacing.small,
            ),
            horizontalAlignment = Alignment.Start,
        ) {
            // Both branches call the same three tags in the same order, so a new tag has to be
            // added to both to look the same in either mode.
            EditTag(item = item, testTag = testTag)
            FrozenTag(item = item, testTag = testTag)
            HiddenTag(item = item, testTag = testTag)
        }
    } else {
        Row(
            modifier = Modifier.padding(
                start = FlameConfigState.config.spacing.large,
            ),
        ) {
            EditTag(item = item, testTag = testTag)
            FrozenTag(item = item, testTag = testTag)
            HiddenTag(item = item, testTag = testTag)
        }
    }
}

/**
 * Shows the edited tag only when showEdit is set, tinted with the theme's primary colour. Its test
 * tag is testTag plus "_tag".
 */
@Composable
fun EditTag(
    item: DalteDorProductItem,
    testTag: String,
) {
    // The end padding inside the modifier chain is what separates this tag from the next one in
    // row mode.
    if (item.showEdit) {
        Tag(
            type = TagType.PRIMARY,
            text = StringLoader.getString(resId = StringIds.tagEdited),
            modifier = Modifier
                .wrapContentSize(Alignment.Center)
                .width(IntrinsicSize.Max)
                .padding(end = FlameConfigState.config.spacing.small)
                .semanticsTag("${testTag}_tag"),
            textColor = FlameConfigState.config.colors.primary,
            singleLine = true,
        )
    }
}

/**
 * Shows the frozen tag only when showFrozen is set. It uses the frozen colour for both text and
 * border, so it looks different from the other tags, and its test tag ends in "_tagFrozen".
 */
@Composable
fun FrozenTag(
    item: DalteDorProductItem,
    testTag: String,
) {
    if (item.showFrozen) {
        Tag(
            type = TagType.PRIMARY,
            text = StringLoader.getString(resId = StringIds.tagFrozen),
            modifier = Modifier
                .wrapContentSize(Alignment.Center)
                .width(IntrinsicSize.Max)
                .padding(end = FlameConfigState.config.spacing.small)
                .semanticsTag("${testTag}_tagFrozen"),
            textColor = FlameColors.frozen,
            borderColor = FlameColors.frozen,
            singleLine = true,
        )
    }
}

/**
 * Shows the hidden tag only when showHidden is set, giving it a longer spoken description than its
 * visible label.
 */
@Composable
fun HiddenTag(
    item: DalteDorProductItem,
    testTag: String,
) {
    if (item.showHidden) {
        // Loaded and turned into a String ahead of time because the semantics contentDescription
        // property takes a plain String.
        val hiddenDescription =
            StringLoader.getString(resId = StringIds.tagHiddenDescription).toString()
        Tag(
            type = TagType.PRIMARY,
            text = StringLoader.getString(resId = StringIds.tagHidden),
            modifier = Modifier
                .wrapContentSize(Alignment.Center)
                .width(IntrinsicSize.Max)
                .clearAndSetSemantics {
                    // clearAndSetSemantics drops the Tag's own text semantics, so a screen reader
                    // hears only this description and not the short visible label.
                    contentDescription = hiddenDescription
                }
                .padding(end = FlameConfigState.config.spacing.small)
                .semanticsTag("${testTag}_tagHidden"),
            textColor = FlameConfigState.config.colors.primary,
            singleLine = true,
        )
    }
}

/**
 * Builds the whole card. The theme parameter styles only the surface, the outer padding and the
 * divider, while the child composables read FlameConfigState.config directly. textColor reaches
 * only the title and contract lines, and onItemAction may be null.
 */
@Composable
fun ProductCardAlert(
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    item: DalteDorProductItem,
    theme: FlameTheme = FlameConfigState.config,
    textColor: Color = Color.Black,
    onItemAction: ((DalteDorProductItem) -> Unit)? = null,
    testTag: String = "productCardAlert",
) {
    // For example, a fontScale of 1.3 keeps the tags in a row, while 2.0 stacks them. A scale of
    // exactly 1.5 still counts as not large.
    val isLargeFont = LocalDensity.current.fontScale > 1.5f

    // The outer contentDescription, when given, goes through semanticsTag together with testTag.
    Surface(
        modifier = modifier
            .semantics { isTraversalGroup = false }
            .fillMaxWidth()
            .cardShadow(theme.elevation.medium, theme.corners.medium, true)
            .clip(RoundedCornerShape(theme.corners.medium))
            .semanticsTag(testTag, contentDescription),
        color = theme.colors.surface,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = theme.spacing.large, bottom = theme.spacing.large),
        ) {
            // The text column is measured first at its natural width. The image Box then fills
            // whatever width is left, which puts the icon against the top end of the card.
            Row(modifier = Modifier.fillMaxWidth()) {
                Column {
                    ProductCardAlertTag(
                        stacked = isLargeFont,
                        item = item,
                        testTag = testTag,
                    )
                    ProductCardAlertBody(item = item, textColor = textColor, testTag = testTag)
                }
                ProductCardAlertImage(item = item, testTag = testTag)
            }
            // The divider sits in its own padded row, so it is inset by the large spacing on both
            // sides and separated from the content above by the medium spacing.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize(Alignment.Center)
                    .padding(
                        start = theme.spacing.large,
                        top = theme.spacing.medium,
                        end = theme.spacing.large,
                    ),
            ) {
                // The extraSmall spacing value sets the divider's thickness here, not a gap.
                Divider(
                    modifier = Modifier.height(theme.spacing.extraSmall),
                    color = theme.colors.divider,
                )
            }
            ProductCardAlertBottom(item = item, onItemAction = onItemAction, testTag = testTag)
        }
    }
}

/**
 * Places the alias as a title and an optional masked contract line under it, using
 * ConstraintLayout refs.
 */
@Composable
fun ProductCardAlertBody(
    item: DalteDorProductItem,
    textColor: Color,
    testTag: String,
) {
    ConstraintLayout(
        modifier = Modifier
            .wrapContentSize()
            .padding(
                start = FlameConfigState.config.spacing.large,
                top = FlameConfigState.config.spacing.small,
                end = FlameConfigState.config.spacing.large,
            ),
    ) {
        // The text ref is created even when no contract line is drawn, and then it simply goes
        // unused.
        val (title, text) = createRefs()
        Text(
            text = toAnnotatedString(item.alias),
            color = textColor,
            modifier = Modifier
                .semanticsTag("${testTag}_title", item.alias)
                .constrainAs(title) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                },
            textAlign = TextAlign.Start,
            style = FlameTextStyles.title(true),
        )
        // A null contractShort draws no second line. Otherwise at most the first four characters
        // are shown after an asterisk: "12345678" becomes "*1234", while "12" becomes "*12".
        item.contractShort?.let {
            Text(
                text = "*${it.take(4)}",
                color = textColor,
                modifier = Modifier
                    .wrapContentSize(Alignment.Center)
                    .semanticsTag("${testTag}_text", item.getContractDescription())
                    .constrainAs(text) {
                        // The contract line is pinned to the title's start and bottom, so it
                        // left-aligns under the alias.
                        start.linkTo(title.start)
                        top.linkTo(title.bottom)
                    },
                textAlign = TextAlign.Start,
                style = FlameTextStyles.subtitle(true),
            )
        }
    }
}

/**
 * Shows the item's label info on the left and the action link on the right, centred vertically.
 */
@Composable
fun ProductCardAlertBottom(
    item: DalteDorProductItem,
    onItemAction: ((DalteDorProductItem) -> Unit)?,
    testTag: String,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = FlameConfigState.config.spacing.large,
                top = FlameConfigState.config.spacing.medium,
                end = FlameConfigState.config.spacing.large,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the label all the width the link does not need, so a long label wraps
        // instead of pushing the link off the card. getLabelInfo is called a second time so its
        // plain-string form can serve as the semantics label.
        Text(
            text = item.getLabelInfo(),
            modifier = Modifier
                .weight(1f)
                .semanticsTag("${testTag}_info", item.getLabelInfo().toString()),
            color = FlameColors.secondaryText,
            textAlign = TextAlign.Start,
            style = FlameConfigState.config.typography.caption(true),
        )
        // The link's visible text and its content description come from the same string resource,
        // and its icon is placed to the right of the text.
        FlameActionLink(
            data = ActionLinkDataBuilder().apply {
                setText(text = StringLoader.getString(StringIds.productActionLink))
                setIcon(
                    actionLinkIconData = ActionLinkIconBuilder().apply {
                        setIcon(icon = FlameIcon.Drawable(DrawableIds.actionLinkIcon))
                        setPosition(position = IconPosition.RIGHT)
                    }.build(),
                )
            }.build(),
            interaction = ActionLinkInteractionBuilder().apply {
                // The click goes through notifyItemAction, which tolerates a null callback.
                setOnClick(onClick = {
                    notifyItemAction(onItemAction, item)
                })
            }.build(),
            accessibility = ActionLinkAccessibilityBuilder().apply {
                setContentDescription(
                    contentDescription = StringLoader.getString(
                        StringIds.productActionLink,
                    ).toString(),
                )
                setImportantForAccessibility(importantForAccessibility = true)
                setFontScaling(isEnabled = true)
            }.build(),
            testTag = "${testTag}_actionLink",
        )
    }
}

/**
 * Passes the item to the callback if there is one. With a null callback a click does nothing.
 */
private fun notifyItemAction(
    onItemAction: ((DalteDorProductItem) -> Unit)?,
    item: DalteDorProductItem,
) {
    onItemAction?.invoke(item)
}

/**
 * Draws the product-type icon or image at the card's top end. Nothing is drawn when the product
 * type has no icon.
 */
@Composable
fun ProductCardAlertImage(
    item: DalteDorProductItem,
    testTag: String,
) {
    val icon = item.productType.icon
    if (icon != null) {
        Box(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // When the type has no description resource, the description stays null and the image
            // is passed a null contentDescription.
            val iconDescription = item.productType.iconContentDescription?.let { describeId ->
                StringLoader.getString(describeId).toString()
            }
            // The height comes from getProductIconHeight for this item. The image is scaled with
            // ContentScale.Fit to fit inside that height without cropping.
            ImageLoader.composeImage(
                modifier = Modifier
                    .height(getProductIconHeight(item))
                    .align(Alignment.TopEnd)
                    .semanticsTag(
                        "${testTag}${(if (item.productType == DalteDorProductItem.DalteDorProductType.CARD) "_image" else null)
                            ?: "_icon"}",
                    )
                    .padding(
                        end = FlameConfigState.config.spacing.large,
                    ),
                url = item.imageUrl.toString(),
                icon = icon,
                type = ImageManager.ResType.URL_ABSOLUTE,
                contentScale = ContentScale.Fit,
                contentDescription = iconDescription,
            )
        }
    }
}
