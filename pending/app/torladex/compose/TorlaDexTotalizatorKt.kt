/*
 * Draws a totalizator card with a header (icon, title, value, optional subtitle), an optional
 * dashed divider, an optional forecast row and an optional set of expandable category or
 * subcategory chips. TorlaDexTotalizator owns the expanded state: it shows an action link to flip
 * that state and reports each flip through expandModel. When the state is expanded, it passes the
 * items to TotalizatorExpandableItems. That function lays the chips out according to font size and
 * builds one TotalizatorExpandableItem per entry. formatForAccessibility supplies the spoken label
 * for each chip. Chip clicks are sent back to the caller through the items model's onChipClick;
 * this code does not change selection itself.
 */
package app.torladex.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.one.torladex.ui.feature.transaction.component.ExpandableItemsType
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import app.common.view.isLargeFontEnabled
import app.common.view.toAnnotatedAmount
import app.compose.modifier.automationTag
import app.compose.modifier.excludeFromAccessibility
import app.torladex.image.buildImageUrl
import torladex.totalizator2.TotalizatorModel
import app.torladex.resources.TorlaDexDrawableIds
import app.torladex.tags.TorlaDexCategoryDetailTotalizatorTags
import app.torladex.tags.TotalizatorSubcategoryView
import app.image.IconResource
import app.activity.result.DrawableIds
import app.resources.StringIds
import app.theme2.AppColorPalette
import theme.FlameTheme

/**
 * Builds the whole card from the header, the optional forecast and the optional expandable items,
 * styled by composeModel. The expanded flag lives here: it is seeded from expandModel, changed
 * only by the action link, and reported back through expandModel.onExpandedChange. The forecast
 * row is drawn only when forecast is non-null, and the expandable section only when
 * expandableItems is non-null. The divider is drawn only when composeModel.showDashedDivider is
 * true.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TorlaDexTotalizator(
    theme: FlameTheme,
    modifier: Modifier = Modifier,
    header: TotalizatorHeaderComposeModel,
    forecast: TotalizatorForecastComposeModel? = null,
    expandableItems: TotalizatorExpandableItemsComposeModel? = null,
    testTag: String = "categoryDetail",
    expandModel: TotalizatorExpandModel,
    composeModel: TotalizatorComposeModel = TotalizatorComposeModel(false, true),
    resetKey: String = "",
) {
    // The state is keyed on resetKey, so it is re-seeded from expandModel.isExpanded only when
    // resetKey changes. While resetKey stays the same, later changes to expandModel.isExpanded do
    // not reach this state.
    var isExpanded by remember(resetKey) { mutableStateOf(expandModel.isExpanded) }
    // Without a border the stroke is 0dp wide and transparent and the elevation is 0. With a
    // border the card gets a 1dp AppColorPalette.border stroke and 3dp of elevation.
    Card(
        modifier = modifier.padding(horizontal = theme.spacing.large, vertical = theme.spacing.small),
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(
            (if (composeModel.hasBorder) 1f else 0f).dp,
            if (composeModel.hasBorder) AppColorPalette.border else Color.Transparent,
        ),
        elevation = (if (composeModel.hasBorder) 3 else 0).dp,
    ) {
        Column(
            modifier = modifier.padding(theme.spacing.large),
            verticalArrangement = Arrangement.spacedBy(theme.spacing.medium),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // mergeDescendants joins the icon, title, value and subtitle into one accessibility
            // node, so they are read as a single item.
            Row(
                modifier = Modifier.semantics(mergeDescendants = true) {},
                horizontalArrangement = Arrangement.spacedBy(theme.spacing.large),
                verticalAlignment = if (composeModel.isHighlighted) Alignment.CenterVertically else Alignment.Top,
            ) {
                // The header icon can come from a local drawable or from a URL. Both branches
                // apply the same test tag, size, large-font padding and optional circular
                // background.
                when (header.icon) {
                    is IconSource.Resource -> {
                        val painter = IconResource.Drawable(header.icon.resourceId).painter()
                        // With large fonts enabled, the icon is pushed down by theme.spacing.large
                        // on top of the caller's modifier.
                        val iconModifier = (
                            if (isLargeFontEnabled()) {
                                modifier.then(Modifier.padding(top = theme.spacing.large))
                            } else {
                                modifier
                            }
                            )
                            .automationTag(testTag + "_iconTitle")
                            .size(header.icon.size)
                        Image(
                            painter = painter,
                            contentDescription = null,
                            modifier = if (composeModel.hasIconBackground) {
                                iconModifier.then(
                                    Modifier
                                        .clip(CircleShape)
                                        .background(theme.colors.iconBackground)
                                        .padding(theme.spacing.small)
                                )
                            } else {
                                iconModifier
                            },
                        )
                    }

                    is IconSource.Url -> {
                        // Unlike the resource branch, this one starts from a fresh Modifier rather
                        // than the caller's modifier.
                        val paddedModifier = if (isLargeFontEnabled()) {
                            Modifier.then(Modifier.padding(top = theme.spacing.large))
                        } else {
                            Modifier
                        }
                        val iconModifier = paddedModifier
                            .automationTag(testTag + "_iconTitle")
                            .size(header.icon.size)
                        ImageLoader.LoadImage(
                            modifier = if (composeModel.hasIconBackground) {
                                iconModifier.then(
                                    Modifier
                                        .clip(CircleShape)
                                        .background(theme.colors.iconBackground)
                                        .padding(theme.spacing.small)
                                )
                            } else {
                                iconModifier
                            },
                            url = buildImageUrl(header.icon.url, header.icon.countryCode).toString(),
                            resType = ImageManager.ResType.URL_RELATIVE,
                        )
                    }
                }
                Column {
                    // SpaceBetween pushes the title to the left and the value to the right. When
                    // both do not fit on one line, FlowRow wraps the value onto the next line.
                    FlowRow(
                        modifier = modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalArrangement = Arrangement.Center,
                    ) {
                        Text(
                            text = header.title,
                            modifier = Modifier.automationTag(testTag + "_title"),
                            color = theme.palette.primaryText,
                            style = if (composeModel.isHighlighted) {
                                theme.typography.titleBold(true)
                            } else {
                                theme.typography.titleRegular(true)
                            },
                        )
                        Text(
                            text = header.value,
                            modifier = modifier.automationTag(testTag + "_valueTitle"),
                            color = theme.palette.primaryText,
                            style = if (composeModel.isHighlighted) {
                                theme.typography.amountBold(true)
                            } else {
                                theme.typography.titleRegular(true)
                            },
                        )
                    }
                    // The subtitle row exists only when header.subtitle is non-null.
                    header.subtitle?.let { subtitle ->
                        Text(
                            text = subtitle,
                            modifier = Modifier
                                .padding(vertical = theme.spacing.xSmall)
                                .automationTag(testTag + "_subtitle"),
                            color = AppColorPalette.secondaryText,
                            style = theme.typography.bodyRegular(true),
                        )
                    }
                }
            }
            // Draws a full-width dashed line on a Canvas that is 1dp tall. The stroke width is
            // taken from the canvas height, so it follows the 1dp value.
            if (composeModel.showDashedDivider) {
                val dividerModifier = Modifier.fillMaxWidth()
                val dashColor = theme.palette.divider
                val thickness = 1.dp
                Canvas(modifier = dividerModifier.fillMaxWidth().height(thickness)) {
                    // The dash intervals are in pixels, 5 on and 5 off, starting at phase 0. A
                    // canvas 300px wide therefore gets 30 dashes.
                    drawLine(
                        color = dashColor,
                        start = Offset.Zero,
                        end = Offset(size.width, 0f),
                        strokeWidth = size.height,
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(5f, 5f), 0f),
                    )
                }
            }
            // The forecast row shows a forecast icon, then the title with a help icon, then the
            // amount. It appears only when a forecast model is given.
            forecast?.let { forecastModel ->
                Row(
                    horizontalArrangement = Arrangement.spacedBy(theme.spacing.xxSmall),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = IconResource.Drawable(TorlaDexDrawableIds.icForecast).painter(),
                        contentDescription = null,
                        modifier = modifier
                            .automationTag(testTag + "_iconSubtitle")
                            .padding(end = theme.spacing.medium),
                    )
                    // The forecast title, help icon and amount are merged into one accessibility
                    // node. SpaceBetween places the amount at the far end, or wraps it when space
                    // runs out.
                    FlowRow(
                        modifier = modifier.fillMaxWidth().semantics(mergeDescendants = true) {},
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalArrangement = Arrangement.Center,
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(theme.spacing.xxSmall),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = forecastModel.title,
                                modifier = modifier.automationTag(testTag + "_subtitle"),
                                style = theme.typography.bodyRegular(true),
                            )
                            // Tapping the 20dp help icon calls forecastModel.onInfoClick. The icon
                            // has no content description of its own.
                            Image(
                                painter = IconResource.Drawable(DrawableIds.icHelp).painter(),
                                contentDescription = null,
                                modifier = modifier
                                    .size(20.dp)
                                    .automationTag(testTag + "_iconHelp")
                                    .clickable { forecastModel.onInfoClick() },
                            )
                        }
                        // The amount is formatted at HALF_SCALED type scale, turned into a string
                        // and wrapped in a new AnnotatedString for display.
                        Text(
                            text = AnnotatedString(
                                forecastModel.amount.toAnnotatedAmount(typeScale = TypeScale.HALF_SCALED).toString()
                            ),
                            modifier = modifier.automationTag(testTag + "_valueSubtitle"),
                            style = theme.typography.amountMedium(true),
                        )
                    }
                }
            }
            // The link is shown only for a non-empty item list. The AnimatedVisibility below sits
            // outside that check, so it still follows isExpanded when the list is empty.
            expandableItems?.let { items ->
                if (items.expandableItems.isNotEmpty()) {
                    // The link text depends on the item type: SUBCATEGORY uses the subcategories
                    // string, and any other type uses the categories string. It fills in two
                    // numbers, the selected count and then the total. For example, 5 items with 2
                    // selected give the replacements 2 and 5.
                    val linkData = ActionLinkDataBuilder().apply {
                        text(
                            StringLoader.getString(
                                if (items.expandableItemsType == ExpandableItemsType.SUBCATEGORY) {
                                    StringIds.totalizatorSubcategoriesLink
                                } else {
                                    StringIds.totalizatorCategoriesLink
                                },
                                arrayOf(StringReplacement.number().withInt(items.expandableItems.filter { it.isSelected }.size),
                                StringReplacement.number().withInt(items.expandableItems.size)),
                            )
                        )
                        // The arrow on the right points up while expanded and down while folded,
                        // so it shows which way the next tap will go.
                        icon(
                            ActionLinkIconBuilder().apply {
                                resource(
                                    IconResource.Drawable(
                                        if (isExpanded) DrawableIds.icArrowUp else DrawableIds.icArrowDown
                                    )
                                )
                                position(IconPosition.RIGHT)
                            }.build()
                        )
                    }.build()
                    val linkInteraction = ActionLinkInteractionBuilder().apply {
                        // The local state is flipped before the callback runs. Because isExpanded
                        // is read after the assignment, the caller always receives the new value.
                        onClick {
                            isExpanded = !isExpanded
                            expandModel.onExpandedChange(isExpanded)
                        }
                    }.build()
                    // The link is announced as a button. Its description is built from the same
                    // selected and total counts as the visible text, followed by the current state
                    // and then the action a tap would perform.
                    val linkAccessibility = ActionLinkAccessibilityBuilder().apply {
                        isButton(true)
                        val description = StringLoader.getString(
                            if (items.expandableItemsType == ExpandableItemsType.SUBCATEGORY) {
                                StringIds.totalizatorSubcategoriesAccessibility
                            } else {
                                StringIds.totalizatorCategoriesAccessibility
                            },
                            arrayOf(StringReplacement.number().withInt(items.expandableItems.filter { it.isSelected }.size),
                            StringReplacement.number().withInt(items.expandableItems.size)),
                        )
                        // Expanded announces the expanded state with the collapse action, and
                        // folded announces the collapsed state with the expand action. The two
                        // strings always describe opposite things.
                        val state = StringLoader.getString(
                            if (isExpanded) StringIds.accessibilityExpanded else StringIds.accessibilityCollapsed
                        )
                        val action = StringLoader.getString(
                            if (isExpanded) StringIds.accessibilityCollapseAction else StringIds.accessibilityExpandAction
                        )
                        // The description and state strings are joined with no separator, and only
                        // a space comes before the action.
                        contentDescription("$description$state $action")
                    }.build()
                    FlameActionLink(
                        linkData,
                        interaction = linkInteraction,
                        accessibility = linkAccessibility,
                        testTag = testTag + if (isExpanded) "_expandableItems_expanded" else "_expandableItems_folded",
                    )
                }
                // The chips are animated in and out whenever isExpanded changes.
                AnimatedVisibility(visible = isExpanded) {
                    Column(
                        modifier = modifier,
                        verticalArrangement = Arrangement.spacedBy(theme.spacing.large),
                    ) {
                        TotalizatorExpandableItems(items, theme)
                    }
                }
            }
        }
    }
}

/**
 * Draws one chip showing a category name and amount, plus a badge when the item is selected. A tap
 * passes the whole item to onClick, and accessibilityDescription is the only text exposed to
 * accessibility.
 */
@Composable
fun TotalizatorExpandableItem(
    item: TotalizatorModel,
    onClick: (TotalizatorModel) -> Unit,
    accessibilityDescription: String,
) {
    Box {
        // A selected chip uses the selected background, no border and no elevation. An unselected
        // chip is white, with a 1dp border and 1dp of elevation.
        Card(
            modifier = Modifier
                .clickable { onClick(item) }
                .automationTag(TotalizatorSubcategoryView().tagPrefix + item.category.id)
                .semantics { contentDescription = accessibilityDescription },
            backgroundColor = if (item.isSelected) AppColorPalette.selectedBackground else Color.White,
            border = if (item.isSelected) null else BorderStroke(1.dp, AppColorPalette.border),
            elevation = (if (item.isSelected) 0f else 1f).dp,
        ) {
            // Spacing and typography come from the FlameConfigState object here, not from a theme
            // parameter.
            val config = FlameConfigState
            // The inner column sets the same accessibility description as the card. Its automation
            // tag marks whether the chip is selected or unselected.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .automationTag(
                        if (item.isSelected) {
                            TorlaDexCategoryDetailTotalizatorTags().selectedChip
                        } else {
                            TorlaDexCategoryDetailTotalizatorTags().unselectedChip
                        }
                    )
                    .semantics { contentDescription = accessibilityDescription }
                    .padding(top = config.theme.spacing.large, bottom = config.theme.spacing.small),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The name is hidden from accessibility because the card's description already
                // includes it. It is centred and cut off with an ellipsis after two lines.
                Text(
                    text = item.category.name,
                    modifier = Modifier
                        .padding(horizontal = config.theme.spacing.large)
                        .excludeFromAccessibility()
                        .automationTag(TorlaDexCategoryDetailTotalizatorTags().chipLabel + "_labelTitle"),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = config.theme.typography.captionBold(true),
                )
                // The amount is formatted at NO_SCALED type scale, the same formatting
                // formatForAccessibility uses for the spoken amount.
                Text(
                    text = AnnotatedString(
                        item.amount.toAnnotatedAmount(typeScale = TypeScale.NO_SCALED).toString()
                    ),
                    modifier = Modifier
                        .excludeFromAccessibility()
                        .automationTag(TorlaDexCategoryDetailTotalizatorTags().chipValue + "_valueTitle"),
                    style = config.theme.typography.bodyRegular(true),
                )
            }
        }
        // The 15dp badge is aligned to the top-right of the Box and shifted 7dp right and 7dp up,
        // so about half of it sits past the card's corner.
        if (item.isSelected) {
            Image(
                painter = painterResource(DrawableIds.icSelectedBadge),
                contentDescription = null,
                modifier = Modifier
                    .size(15.dp)
                    .align(Alignment.TopEnd)
                    .offset(7.dp, (-7).dp),
            )
        }
    }
}

/**
 * Chooses the chip layout. With large fonts, chips wrap at their own widths; otherwise they form
 * an equal-width grid of two chips per row.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun TotalizatorExpandableItems(items: TotalizatorExpandableItemsComposeModel, theme: FlameTheme) {
    if (isLargeFontEnabled()) {
        // Each chip is wrapped at its natural width with 8dp of vertical padding, so rows hold as
        // many chips as fit.
        FlowRow(modifier = Modifier.fillMaxWidth()) {
            items.expandableItems.forEach { item ->
                Box(modifier = Modifier.padding(vertical = 8.dp)) {
                    TotalizatorExpandableItem(
                        item = item,
                        onClick = { items.onChipClick(item.category) },
                        accessibilityDescription = formatForAccessibility(item),
                    )
                }
            }
        }
    } else {
        // Two chips per row; an odd row is completed with an empty slot
        items.expandableItems.chunked(2).forEach { rowItems ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(theme.spacing.large),
            ) {
                // Each chip gets weight 1f, so the chips in a row split the width evenly after the
                // large spacing between them.
                rowItems.forEach { item ->
                    Box(modifier = Modifier.weight(1f)) {
                        TotalizatorExpandableItem(
                            item = item,
                            onClick = { items.onChipClick(item.category) },
                            accessibilityDescription = formatForAccessibility(item),
                        )
                    }
                }
                // chunked(2) only yields a one-item chunk for the last row of an odd-length list.
                // For example, 5 items give rows of sizes 2, 2 and 1. The spacer's weight then
                // keeps the lone chip at half width.
                if (rowItems.size % 2 != 0) {
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}

/**
 * Builds a chip's spoken label as the name, the formatted amount and the selected or not-selected
 * string, joined by commas. For example, a selected item named Food gives "Food, <amount>,
 * <selected string>".
 */
@Composable
private fun formatForAccessibility(item: TotalizatorModel): String {
    val name = item.category.name
    val amount = item.amount.toAnnotatedAmount(typeScale = TypeScale.NO_SCALED).toString()
    val selection = StringLoader.getString(
        if (item.isSelected) StringIds.accessibilitySelected else StringIds.accessibilityNotSelected
    )
    return "$name, $amount, $selection"
}
