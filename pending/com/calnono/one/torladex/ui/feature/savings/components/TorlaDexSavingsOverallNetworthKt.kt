/*
 * Renders the overall-networth section of a savings list: a title, a time-range caption, an
 * optional expand/collapse link and one or two amount cards. torlaDexSavingsOverallNetworthItem
 * wraps the section as a single lazy-list item. TorlaDexSavingsOverallNetworth holds the expanded
 * flag locally and picks a layout from the sign of the two amounts and the font scale. ShowCards
 * emits the pair of cards and CardItem draws each one. Overflow flows upward: CardItem reports
 * when its amount text is clipped, ShowCards forwards that unless told to ignore it, and the
 * section then restacks the side-by-side cards vertically on the next recomposition.
 */
package com.calnono.one.torladex.ui.feature.savings.components

import accessibility.AmountAccessibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameTheme
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.one.domain.common.extension.isPositive
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import designsystem.FlameCard
import designsystem.IconType
import drawables.DrawableIds
import extensions.asAnnotatedString
import extensions.testTagW
import accessibility.toAnnotatedString
import strings.LocalizedStrings
import tags.TorlaDexSavingsTags
import utils.formatAmount
import utils.isLargeFontScale

/**
 * Adds exactly one item to the lazy list. The arguments are forwarded by position, so their order
 * must keep matching the parameters of TorlaDexSavingsOverallNetworth.
 */
fun LazyListScope.torlaDexSavingsOverallNetworthItem(
    openingNetworth: AmountModel?,
    currentNetworth: AmountModel?,
    timeRange: String,
    isExpanded: Boolean,
    onNavigateToDetail: () -> Unit,
    onExpandedChanged: (Boolean) -> Unit,
    onLinkedToTopToggle: () -> Unit,
) {
    item {
        TorlaDexSavingsOverallNetworth(
            openingNetworth,
            currentNetworth,
            timeRange,
            isExpanded,
            onNavigateToDetail,
            onExpandedChanged,
            onLinkedToTopToggle,
        )
    }
}

/**
 * Chooses among the card layouts. With a positive opening amount, the collapsed state shows one
 * "you have" card. Expanded at normal font scale, it shows both cards side by side, or stacked
 * once they overflow. Expanded at large font scale, it shows both cards in a FlowRow with
 * unlimited lines. Without a positive opening amount, a positive current amount shows only the
 * "you owe" card, and only when expanded. Otherwise no card is drawn. FlowRow needs the
 * experimental opt-in.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TorlaDexSavingsOverallNetworth(
    openingNetworth: AmountModel?,
    currentNetworth: AmountModel?,
    timeRange: String,
    isExpanded: Boolean = false,
    onNavigateToDetail: () -> Unit = {},
    onExpandedChanged: (Boolean) -> Unit = {},
    onLinkedToTopToggle: () -> Unit = {},
) {
    Column(modifier = Modifier.padding(horizontal = FlameTheme.config.dimensions.spacingL)) {
        // A null amount counts as not positive, so a missing current value hides the link and a
        // missing opening value rules out the "you have" layouts.
        val isNetworthPositive = if (currentNetworth != null) currentNetworth.isPositive else false
        val isOpeningPositive = openingNetworth?.isPositive ?: false
        // Seeded from isExpanded only on first composition. Because remember has no key, later
        // changes to the argument are ignored, and only the link toggles this value afterwards.
        var isNetworthExpanded by remember { mutableStateOf(isExpanded) }
        // Set once the side-by-side cards overflow, so they are stacked instead
        var isExpandedLoading by remember { mutableStateOf(false) }
        // The same value tags the link's data and is passed as FlameActionLink's testTag, so both
        // follow the current expanded state.
        val linkTag = (
            if (!isNetworthExpanded) TorlaDexSavingsTags().collapsedLinkTag
            else TorlaDexSavingsTags().expandedLinkTag
            ).toString()
        Text(
            text = StringLoader.getString(LocalizedStrings.overallNetworthTitle),
            modifier = Modifier.testTagW(TorlaDexSavingsTags().titleTag.toString()),
            style = FlameTheme.config.typography.titleStyle(true),
        )
        Spacer(modifier = Modifier.height(FlameTheme.config.dimensions.spacingS))
        // SpaceBetween pushes the link to the far end of the caption's row. When both don't fit,
        // FlowRow wraps the link below with spacingL between rows.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalArrangement = Arrangement.spacedBy(
                FlameTheme.config.dimensions.spacingL,
                Alignment.CenterVertically,
            ),
        ) {
            Text(
                text = timeRange.asAnnotatedString(),
                modifier = Modifier.testTagW(TorlaDexSavingsTags().timeRangeTag.toString()),
                color = FlameTheme.config.colors.secondaryText,
                style = FlameTheme.config.typography.captionStyle(true),
            )
            // The link appears only when the current amount is positive. Without it, nothing here
            // can change isNetworthExpanded from its initial value.
            if (isNetworthPositive) {
                val interaction = ActionLinkInteractionBuilder().apply {
                    onClick = {
                        if (!isNetworthExpanded) {
                            // Checked before the flip below, so navigation fires only on the
                            // collapsed-to-expanded transition. Collapsing does not navigate.
                            onNavigateToDetail()
                        }
                        isNetworthExpanded = !isNetworthExpanded
                    }
                }.build()
                val data = ActionLinkDataBuilder().apply {
                    // Label, icon and content description all read the same flag. The link shows
                    // the expand label and icon while collapsed, and the collapse ones while
                    // expanded.
                    text = if (!isNetworthExpanded) {
                        StringLoader.getString(LocalizedStrings.expandLinkLabel)
                    } else {
                        StringLoader.getString(LocalizedStrings.collapseLinkLabel)
                    }
                    tag = linkTag
                    icon = ActionLinkIconBuilder().apply {
                        icon = IconType.Resource(
                            if (!isNetworthExpanded) DrawableIds.icExpand else DrawableIds.icCollapse
                        )
                        position = IconPosition.RIGHT
                    }.build()
                }.build()
                // The spoken description repeats the visible label, converted to a plain String,
                // and the link is announced as a button.
                val accessibility = ActionLinkAccessibilityBuilder().apply {
                    isButton = true
                    contentDescription = (
                        if (!isNetworthExpanded) {
                            StringLoader.getString(LocalizedStrings.expandLinkLabel)
                        } else {
                            StringLoader.getString(LocalizedStrings.collapseLinkLabel)
                        }
                        ).toString()
                }.build()
                FlameActionLink(
                    data = data,
                    interaction = interaction,
                    accessibility = accessibility,
                    testTag = linkTag,
                )
            }
        }
        Spacer(modifier = Modifier.height(FlameTheme.config.dimensions.spacingL))
        // Without a positive opening amount none of the pair layouts can appear; only the single
        // "you owe" card further down is possible.
        if (isOpeningPositive) {
            if (!isNetworthExpanded) {
                // Collapsed view: one full-width card with the opening amount. Its tap reports
                // onExpandedChanged(false) to the caller and does not touch the local flag. On
                // large font scales the amount may wrap to any number of lines instead of being
                // clipped to one.
                CardItem(
                    modifier = Modifier.fillMaxWidth(),
                    title = StringLoader.getString(LocalizedStrings.youHaveTitle),
                    amount = openingNetworth,
                    imageResource = painterResource(DrawableIds.icYouHave),
                    descriptorAmountText = TorlaDexSavingsTags().youHaveLabel.toString(),
                    amountText = TorlaDexSavingsTags().youHaveAmountLabel.toString(),
                    descriptiveText = TorlaDexSavingsTags().youHaveIconLabel.toString(),
                    maxLines = if (isLargeFontScale()) Int.MAX_VALUE else 1,
                    onLinkedToTopToggle = {
                        onExpandedChanged(false)
                    },
                )
            } else if (!isLargeFontScale()) {
                // Stacked fallback after overflow. Passing isExpandedLoading = true makes
                // ShowCards drop further overflow reports, and no callback is passed, so this
                // branch cannot change the flag again.
                if (isExpandedLoading) {
                    ShowCards(
                        modifierMaxWidth = Modifier.fillMaxWidth(),
                        modifierMaxWidthOverall = Modifier
                            .fillMaxWidth()
                            .padding(top = FlameTheme.config.dimensions.spacingL),
                        moneyOwed = openingNetworth,
                        moneyAvailable = currentNetworth,
                        isExpanded = false,
                        isExpandedLoading = true,
                        onExpandedChanged = onExpandedChanged,
                        onNavigateToDetail = onLinkedToTopToggle,
                    )
                } else {
                    // Merged semantics let accessibility services read both cards as a single
                    // node.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .semantics(mergeDescendants = true) {}
                    ) {
                        // These modifiers are built inside the Row lambda because weight is only
                        // available in RowScope. With weight 1f each, a 360 dp row gives each card
                        // 180 dp, and the two inner spacingM paddings add up to a 2×spacingM gap.
                        // If either amount overflows its single line, the callback sets
                        // isExpandedLoading, and the next recomposition takes the stacked branch.
                        ShowCards(
                            modifierMaxWidth = Modifier
                                .fillMaxWidth()
                                .padding(end = FlameTheme.config.dimensions.spacingM)
                                .weight(1f),
                            modifierMaxWidthOverall = Modifier
                                .fillMaxWidth()
                                .padding(start = FlameTheme.config.dimensions.spacingM)
                                .weight(1f),
                            moneyOwed = openingNetworth,
                            moneyAvailable = currentNetworth,
                            isExpanded = false,
                            isExpandedLoading = false,
                            onExpandedChanged = onExpandedChanged,
                            onNavigateToDetail = onLinkedToTopToggle,
                            onLinkedToTopToggle = { value: Boolean -> isExpandedLoading = value },
                        )
                    }
                }
            } else {
                // At large font scale there is no side-by-side attempt: the cards go straight into
                // a FlowRow, isExpanded = true gives them unlimited lines, and the empty callback
                // ignores overflow.
                FlowRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics(mergeDescendants = true) {},
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalArrangement = Arrangement.spacedBy(
                        FlameTheme.config.dimensions.spacingL,
                        Alignment.CenterVertically,
                    ),
                ) {
                    ShowCards(
                        modifierMaxWidth = Modifier.fillMaxWidth(),
                        modifierMaxWidthOverall = Modifier
                            .fillMaxWidth()
                            .padding(top = FlameTheme.config.dimensions.spacingL),
                        moneyOwed = openingNetworth,
                        moneyAvailable = currentNetworth,
                        isExpanded = true,
                        isExpandedLoading = false,
                        onExpandedChanged = onExpandedChanged,
                        onNavigateToDetail = onLinkedToTopToggle,
                        onLinkedToTopToggle = {},
                    )
                }
            }
        } else if (isNetworthPositive && isNetworthExpanded) {
            // Reached only without a positive opening amount. The current amount is shown alone
            // when expanded, and its tap goes straight to onLinkedToTopToggle.
            CardItem(
                modifier = Modifier.fillMaxWidth(),
                title = StringLoader.getString(LocalizedStrings.youOweTitle),
                amount = currentNetworth,
                imageResource = painterResource(DrawableIds.icYouOwe),
                descriptorAmountText = TorlaDexSavingsTags().youOweLabel.toString(),
                amountText = TorlaDexSavingsTags().youOweAmountLabel.toString(),
                descriptiveText = TorlaDexSavingsTags().youOweIconLabel.toString(),
                maxLines = if (isLargeFontScale()) Int.MAX_VALUE else 1,
                onLinkedToTopToggle = onLinkedToTopToggle,
            )
        }
    }
}

/**
 * Emits the two cards one after the other into whatever layout the caller provides, so the two
 * modifiers decide whether they sit side by side or stacked. The first card shows moneyAvailable
 * under the youOwe title, and its tap calls onNavigateToDetail. The second shows moneyOwed under
 * the youHave title, and its tap reports onExpandedChanged(true). isExpanded lifts the one-line
 * limit on both amounts.
 */
@Composable
fun ShowCards(
    modifierMaxWidth: Modifier,
    modifierMaxWidthOverall: Modifier,
    moneyOwed: AmountModel?,
    moneyAvailable: AmountModel?,
    isExpanded: Boolean = false,
    isExpandedLoading: Boolean = false,
    onExpandedChanged: (Boolean) -> Unit = {},
    onNavigateToDetail: () -> Unit = {},
    onLinkedToTopToggle: (Boolean) -> Unit = {},
) {
    // Overflow from either card is forwarded through onLinkedToTopToggle only while
    // isExpandedLoading is false, which keeps the stacked layout from reporting again.
    CardItem(
        modifier = modifierMaxWidth,
        title = StringLoader.getString(LocalizedStrings.youOweTitle),
        amount = moneyAvailable,
        imageResource = painterResource(DrawableIds.icYouOwe),
        descriptorAmountText = TorlaDexSavingsTags().youOweLabel.toString(),
        amountText = TorlaDexSavingsTags().youOweAmountLabel.toString(),
        descriptiveText = TorlaDexSavingsTags().youOweIconLabel.toString(),
        maxLines = if (isExpanded) Int.MAX_VALUE else 1,
        onExpandedChanged = {
            if (!isExpandedLoading) onLinkedToTopToggle(it)
        },
        onLinkedToTopToggle = onNavigateToDetail,
    )
    CardItem(
        modifier = modifierMaxWidthOverall,
        title = StringLoader.getString(LocalizedStrings.youHaveTitle),
        amount = moneyOwed,
        imageResource = painterResource(DrawableIds.icYouHave),
        descriptorAmountText = TorlaDexSavingsTags().youHaveLabel.toString(),
        amountText = TorlaDexSavingsTags().youHaveAmountLabel.toString(),
        descriptiveText = TorlaDexSavingsTags().youHaveIconLabel.toString(),
        maxLines = if (isExpanded) Int.MAX_VALUE else 1,
        onExpandedChanged = {
            if (!isExpandedLoading) onLinkedToTopToggle(it)
        },
        onLinkedToTopToggle = {
            onExpandedChanged(true)
        },
    )
}

/**
 * Draws one white, elevated, rounded card with a title above an icon and an amount; the whole card
 * is the tap target for onLinkedToTopToggle. The three String parameters serve only as test tags,
 * for the title, the icon and the amount respectively.
 */
@Composable
fun CardItem(
    modifier: Modifier,
    title: AnnotatedString,
    amount: AmountModel?,
    imageResource: Painter,
    descriptorAmountText: String,
    amountText: String,
    descriptiveText: String,
    maxLines: Int = 1,
    onExpandedChanged: (Boolean) -> Unit = {},
    onLinkedToTopToggle: () -> Unit = {},
) {
    FlameCard(
        onClick = onLinkedToTopToggle,
        modifier = modifier,
        shape = RoundedCornerShape(FlameTheme.config.dimensions.spacingM),
        backgroundColor = Color.White,
        elevation = 3.dp,
    ) {
        Column(
            modifier = Modifier.padding(FlameTheme.config.dimensions.spacingM),
            verticalArrangement = Arrangement.spacedBy(
                FlameTheme.config.dimensions.spacingXs,
                Alignment.CenterVertically,
            ),
        ) {
            Text(
                text = title,
                modifier = Modifier.testTagW(descriptorAmountText),
                style = FlameTheme.config.typography.labelStyle(true),
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The icon is decorative, so it has no content description, and it is tinted with
                // the theme icon colour. Because padding comes after size, the image shrinks
                // inside the fixed icon box rather than widening it.
                Image(
                    painter = imageResource,
                    contentDescription = null,
                    modifier = Modifier
                        .size(FlameTheme.config.dimensions.iconSize)
                        .padding(end = FlameTheme.config.dimensions.spacingS)
                        .testTagW(descriptiveText),
                    colorFilter = ColorFilter.tint(FlameTheme.config.colors.iconTint),
                )
                // The amount is formatted at three-quarter type scale. A null amount skips
                // formatting and also passes no accessibility description to testTagW.
                Text(
                    text = amount?.formatAmount(typeScale = TypeScale.THREE_QUARTERS_SCALED)
                        ?.toAnnotatedString() ?: "".asAnnotatedString(),
                    modifier = Modifier.testTagW(
                        amountText,
                        if (amount != null) AmountAccessibility.describe(amount) else null,
                    ),
                    maxLines = maxLines,
                    // Reports when the amount no longer fits in the given lines
                    onTextLayout = {
                        if (it.hasVisualOverflow) {
                            // onTextLayout runs after every layout pass, so this can fire
                            // repeatedly. Every receiver in this file treats it as a one-way
                            // signal that only ever carries true.
                            onExpandedChanged(true)
                        }
                    },
                    style = FlameTheme.config.typography.amountStyle(true),
                )
            }
        }
    }
}
