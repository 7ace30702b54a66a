/*
 * Renders one loan card of the home carousel: a rounded, bordered surface with the alias, the
 * account number with a share button and the available balance. When the item carries details, it
 * also shows a progress bar, start and end dates and up to six label–value rows, with a wrapping
 * panel of tags laid over the card's top edge. Taps become LoansHomeAction values sent through
 * onAction. The tags report their measured height back through tagsHeight, which becomes the
 * content's top padding. Screen reader text is built per container, with inner texts cleared, and
 * a flag fed from isRefreshing swaps amounts for a hidden-amount text.
 */
package loans.ui.carousel

import amounts.currencySymbol
import amounts.defaultFiguresStyle
import amounts.normalized
import amounts.toAndroidRId
import amounts.toFiguresAmount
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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.utils.AccessibleString
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresDecorationBuilder
import com.calnono.flame.components.view.v2.text.tag.FlameTag
import com.calnono.flame.components.view.v2.text.tag.TagType
import com.calnono.one.components.view.progress.OneProgressBarState
import com.calnono.one.loans.ui.feature.home.compose.LoansHomeAction
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import extensions.LocalAccessibilityEnabled
import extensions.accessibleContainerTag
import extensions.generalTag
import extensions.hideFromAccessibility
import accessibility.toAnnotatedString
import figures.FiguresAccessibilityBuilder
import figures.FlameFigures
import theme.FlameTheme
import app.amount.format.AmountFormatter
import icons.FlameIcons
import app.ui.wrapper.TextInlineIcon
import loan.carousel.LoanCarouselItemCompose
import loan.carousel.LoanCarouselItemDetails
import palette.LoanColors
import com.calnono.one.components.view.progress.OneProgressBar
import strings.LoansStrings
import tag.TagAccessibilityBuilder
import tag.TagDataBuilder
import tag.TagDecorationBuilder
import tag.TagInteractionBuilder

/**
 * Card and tag panel share one outer Box; LoanTags is composed second, so it draws on top of the
 * card from the box's top-start corner. isCarouselModeEnabled reaches only LoanTags.
 */
@Composable
fun LoanCarouselItemView(
    modifier: Modifier = Modifier,
    theme: FlameTheme,
    item: LoanCarouselItemCompose,
    isCarouselModeEnabled: Boolean,
    onAction: (LoansHomeAction) -> Unit,
    itemWidth: Dp,
    isRefreshing: Boolean,
) {
    // Before the tags are measured, theme.spacing.large converted to whole pixels is used, so the
    // first frame already leaves some room under the tags.
    val initialTagsHeight = with(LocalDensity.current) { theme.spacing.large.roundToPx() }
    // Height in pixels of the tags drawn over the card; the content starts below them
    var tagsHeight by remember { mutableIntStateOf(initialTagsHeight) }
    // Used as the mergeDescendants flag, so with accessibility on, the card and its column each
    // become one merged node for screen readers.
    val accessibilityEnabled = LocalAccessibilityEnabled.current
    Box {
        // The top padding comes before background and border, so the drawn surface starts
        // theme.spacing.medium below the outer box's top and the tags overlap its upper edge. The
        // card is at least itemWidth tall.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .heightIn(min = itemWidth)
                .padding(top = theme.spacing.medium)
                .background(theme.surface.background, RoundedCornerShape(theme.shape.cornerRadius))
                .border(theme.shape.borderWidth, theme.surface.border, RoundedCornerShape(theme.shape.cornerRadius))
                .semantics(mergeDescendants = accessibilityEnabled) {
                },
        ) {
            // The top padding turns the pixel height back into dp by dividing by the density: 96
            // px at density 3.0 gives 32.dp, so the alias starts just below the tallest tags
            // measured so far.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        start = theme.spacing.large,
                        top = (tagsHeight / LocalDensity.current.density).dp,
                        end = theme.spacing.large,
                        bottom = theme.spacing.large,
                    )
                    .semantics(mergeDescendants = accessibilityEnabled) {
                    },
            ) {
                // Header
                LoanAlias(theme, item.alias)
                Spacer(modifier = Modifier.height(theme.spacing.extraSmall))
                LoanNumber(theme, item.accountNumber, onAction)
                Spacer(modifier = Modifier.height(theme.spacing.small))
                // The balance receives isRefreshing as its flag, so while refreshing it shows the
                // hidden figures and the hidden balance description.
                LoanBalance(theme, item, isRefreshing) { onAction(LoansHomeAction.OnAvailableBalanceInfoClick) }
                // Without details the card ends after the balance. Every row below is also skipped
                // on its own when its pair is null.
                item.detail?.let { detail ->
                    // progress bar
                    LoanDetailsProgressBar(theme, detail, item)
                    // Start and end date
                    LoanDetailsStartEndDate(theme, detail)
                    // Each help row passes its own help string as the icon description and its own
                    // action, so onAction can tell the three help icons apart. All rows receive
                    // isRefreshing as the flag that hides the spoken value.
                    LoanDetailsRowWithIcon(
                        theme = theme,
                        pair = detail.firstInfoRow,
                        accessibilityEnabled = isRefreshing,
                        infoContency = StringLoader.getString(LoansStrings.firstInfoRowHelp),
                        onClickHelp = { onAction(LoansHomeAction.OnFirstInfoRowHelpClick) },
                    )
                    // Here the detail value wins and the item value is only a fallback, whereas
                    // the second and third plain rows prefer the item value.
                    LoanDetailsRowWithIcon(
                        theme = theme,
                        pair = detail.secondInfoRow ?: item.secondInfoRow,
                        accessibilityEnabled = isRefreshing,
                        infoContency = StringLoader.getString(LoansStrings.secondInfoRowHelp),
                        onClickHelp = { onAction(LoansHomeAction.OnSecondInfoRowHelpClick) },
                    )
                    LoanDetailsRow(
                        theme = theme,
                        pair = detail.firstRow,
                        accessibilityEnabled = isRefreshing,
                    )
                    LoanDetailsRow(
                        theme = theme,
                        pair = item.secondRow ?: detail.secondRow,
                        accessibilityEnabled = isRefreshing,
                    )
                    // This row reads only from the item, yet it is still drawn only when detail is
                    // present.
                    LoanDetailsRowWithIcon(
                        theme = theme,
                        pair = item.thirdInfoRow,
                        accessibilityEnabled = isRefreshing,
                        infoContency = StringLoader.getString(LoansStrings.thirdInfoRowHelp),
                        onClickHelp = { onAction(LoansHomeAction.OnThirdInfoRowHelpClick) },
                    )
                    LoanDetailsRow(
                        theme = theme,
                        pair = item.thirdRow ?: detail.thirdRow,
                        accessibilityEnabled = isRefreshing,
                    )
                }
            }
        }
        // Tags Panel
        LoanTags(
            modifier = Modifier.onGloballyPositioned {
                // Height only grows: a later measurement of 60 px after 96 px keeps 96, so the
                // content never moves back up while this card stays composed. Each write of the
                // state recomposes the column with the new padding.
                tagsHeight = maxOf(tagsHeight, it.size.height)
            },
            theme = theme,
            item = item,
            accessibilityEnabled = isCarouselModeEnabled,
            onAction = onAction,
        )
    }
}

/**
 * Shows the account number with an inline share icon. A tap sends OnShareAccountAction carrying
 * the number's text as a plain String, and unlike the balance and help icons this tap is not
 * throttled.
 */
@Composable
private fun LoanNumber(theme: FlameTheme, accountNumber: AccessibleString, onAction: (LoansHomeAction) -> Unit) {
    TextInlineIcon(
        accountNumber.text,
        Modifier.accessibleContainerTag("loansHome_accountNumber", accountNumber.accessibilityText, true),
        theme.typography.label(true),
    ) {
        Image(
            painter = painterResource(FlameIcons.share),
            contentDescription = StringLoader.getString(LoansStrings.shareAccountNumber).toString(),
            modifier =
                Modifier
                    .size(24.dp)
                    .generalTag("loansHome_accountNumberShareButton")
                    .clickable(role = Role.Button) {
                        onAction(
                            LoansHomeAction.OnShareAccountAction(accountNumber.text.toString()),
                        )
                    },
            colorFilter = ColorFilter.tint(theme.colors.primaryIcon),
        )
    }
}

@Composable
private fun LoanAlias(theme: FlameTheme, alias: AccessibleString) {
    // weight(1f) gives the title all the width left after the icon, so a long alias wraps instead
    // of pushing the icon off the row.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            modifier =
                Modifier
                    .weight(1f)
                    .generalTag("loansHome_accountName", alias.accessibilityText)
                    .focusable(
                        enabled = true,
                    ),
            text = alias.text,
            style = theme.typography.title(true),
        )
        // Decorative: it has no description and focus is disabled, so only the title is reachable
        // by focus.
        Image(
            modifier =
                Modifier
                    .generalTag(
                        "loansHome_accountImage",
                    )
                    .focusable(
                        enabled = false,
                    ),
            painter = painterResource(FlameIcons.accountImage),
            contentDescription = null,
            colorFilter = ColorFilter.tint(theme.colors.secondaryIcon),
        )
    }
}

/**
 * The flag, fed from isRefreshing, switches both the container's spoken text and the figures to
 * their hidden forms together.
 */
@Composable
private fun LoanBalance(
    theme: FlameTheme,
    item: LoanCarouselItemCompose,
    accessibilityEnabled: Boolean,
    onBalanceInfo: () -> Unit,
) {
    val header = StringLoader.getString(LoansStrings.availableBalanceLabel)
    // With the flag false, the container reads the balance label followed by the amount from
    // AmountFormatter. With it true, it reads only the hidden balance text, so no figure is
    // spoken.
    val amount = when {
        accessibilityEnabled -> StringLoader.getString(LoansStrings.hiddenBalanceDescription).toString()
        else -> "$header ${AmountFormatter.format(item.amountModel)}"
    }
    Column(
        modifier = Modifier.accessibleContainerTag("loansHome_availableBalanceContainer", amount, true),
    ) {
        // The visible label is hidden from accessibility because the container already speaks it
        // together with the amount.
        TextInlineIcon(
            StringLoader.getString(LoansStrings.availableBalanceLabel),
            Modifier
                .hideFromAccessibility()
                .generalTag("loansHome_availableBalanceLabel"),
            theme.typography.label(true).copy(color = theme.colors.secondaryText),
        ) {
            // BalanceInfoClickAction accepts a tap only when more than 450 ms have passed since
            // the time in TimestampHolder, then stores the current time. Faster repeat taps are
            // ignored.
            Image(
                modifier =
                    Modifier
                        .size(24.dp)
                        .generalTag("loansHome_availableBalanceInfoButton")
                        .clickable(role = Role.Button, onClick = BalanceInfoClickAction(450L) { onBalanceInfo() }),
                painter = painterResource(FlameIcons.info),
                contentDescription = StringLoader.getString(LoansStrings.availableBalanceInfo).toString(),
                colorFilter = ColorFilter.tint(theme.colors.primaryIcon),
            )
        }
        val figuresAmount = item.amountModel.toFiguresAmount()
        val decorationBuilder = FiguresDecorationBuilder()
        decorationBuilder.decimalStyle(defaultFiguresStyle())
        decorationBuilder.charactersSizeStyle(FiguresDecoration.CharactersSizeStyle.XLARGEB)
        decorationBuilder.currency(currencySymbol(item.amountModel.currency))
        // Uses the same condition that swapped the container text, so the drawn figures and the
        // spoken text stay in step.
        decorationBuilder.hidden(accessibilityEnabled)
        val amountDecoration = decorationBuilder.build()
        val accessibilityBuilder = FiguresAccessibilityBuilder()
        // The figures take no focus of their own and have no description unless hidden; the
        // container text then describes the visible amount.
        accessibilityBuilder.focusable(false)
        val hiddenAmountDescription = StringLoader.getString(LoansStrings.hiddenAmount).toString()
        accessibilityBuilder.contentDescription(if (!accessibilityEnabled) null else hiddenAmountDescription)
        val amountAccessibility = accessibilityBuilder.build()
        FlameFigures(
            content = figuresAmount,
            decoration = amountDecoration,
            accessibility = amountAccessibility,
            tagPrefix = "loansHome_availableBalanceAmount",
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun LoanTags(
    modifier: Modifier = Modifier,
    theme: FlameTheme,
    item: LoanCarouselItemCompose,
    accessibilityEnabled: Boolean,
    onAction: (LoansHomeAction) -> Unit,
) {
    // FlowRow wraps tags onto further lines with small gaps. isTraversalGroup makes screen readers
    // visit all tags as one group.
    FlowRow(
        modifier = modifier
            .padding(start = theme.spacing.large)
            .semantics {
                isTraversalGroup = true
            },
        horizontalArrangement = Arrangement.spacedBy(theme.spacing.small),
        verticalArrangement = Arrangement.spacedBy(theme.spacing.small),
    ) {
        // Position of the next tag in the accessibility traversal order
        var tagTraversalIndex = 0
        if (item.thirdRow != null) {
            item.tags
        } else {
            item.detail?.tags
        }
        // Only an explicit true shows the hidden tag; null or false shows nothing here.
        if (item.hidden == true) {
            // Merges the tag into one node and places it in traversal order using the counter.
            val tagModifier = Modifier.semantics(mergeDescendants = true) {
                traversalIndex = tagTraversalIndex.toFloat()
                tagTraversalIndex++
            }
            val tagDataBuilder = TagDataBuilder()
            tagDataBuilder.text(StringLoader.getString(LoansStrings.hiddenTag).toAnnotatedString())
            val tagData = tagDataBuilder.build()
            val tagDecorationBuilder = TagDecorationBuilder()
            tagDecorationBuilder.type(TagType.Primary)
            tagDecorationBuilder.enabled(true)
            val tagDecoration = tagDecorationBuilder.build()
            val tagAccessibilityBuilder = TagAccessibilityBuilder()
            // The tag is marked important and focusable with its own description, so it stays
            // reachable even when the card content is merged.
            tagAccessibilityBuilder.important(true)
            tagAccessibilityBuilder.focusable(true)
            tagAccessibilityBuilder.contentDescription(
                StringLoader.getString(LoansStrings.hiddenTagDescription).toString(),
            )
            val tagAccessibility = tagAccessibilityBuilder.build()
            val tagInteractionBuilder = TagInteractionBuilder()
            // Tapping the tag sends OnHiddenTagClick, without any throttle.
            tagInteractionBuilder.onClick { onAction(LoansHomeAction.OnHiddenTagClick) }
            val tagInteraction = tagInteractionBuilder.build()
            FlameTag(
                tagData,
                tagModifier,
                tagDecoration,
                tagAccessibility,
                tagInteraction,
                "loansHome_HiddenTag",
            )
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun LoanDetailsProgressBar(
    theme: FlameTheme,
    detail: LoanCarouselItemDetails,
    item: LoanCarouselItemCompose,
) {
    // The bar is drawn only when the flag is exactly true and a monthly repayment exists; null
    // counts as off.
    if (detail.showCarouselProgressIndicator == true) {
        detail.monthlyRepayment?.let { monthlyRepayment ->
            val total = monthlyRepayment.value.abs().toFloat()
            // Both values use absolute size. Repaid is the part of total not covered by the
            // balance, clamped at zero. For example, a repayment of 500 and a balance of 200 give
            // 300 of 500. A balance of 700 would give -200, clamped to 0, which shows an empty
            // bar.
            val repaid = maxOf(0f, total - item.amountModel.value.abs().toFloat())
            // clearAndSetSemantics with invisibleToUser keeps the bar away from screen readers, so
            // progress is only visual.
            OneProgressBar(
                Modifier
                    .padding(top = theme.spacing.small)
                    .height(4.dp)
                    .generalTag("loansHome_progressBar")
                    .clearAndSetSemantics {
                        invisibleToUser()
                    },
                OneProgressBarState.Custom(LoanColors.progressIndicator, LoanColors.progressTrack),
                repaid,
                total,
            )
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun LoanDetailsStartEndDate(
    theme: FlameTheme,
    detail: LoanCarouselItemDetails,
) {
    // Dates are shown only when the flag is exactly true.
    if (detail.showCarouselStartAndEndDates == true) {
        // SpaceBetween puts the start date at the left and the end date at the right. When both
        // don't fit on one line, FlowRow moves the end column to the next line.
        FlowRow(
            modifier = Modifier.fillMaxWidth().padding(top = theme.spacing.small),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalArrangement = Arrangement.Center,
        ) {
            // The column speaks one sentence: the description string with the start date
            // substituted. The label and value texts clear their semantics so they are not read a
            // second time.
            Column(
                modifier = Modifier.accessibleContainerTag(
                    "loansHome_initialDateContainer",
                    StringLoader.getString(
                        LoansStrings.initialDateDescription,
                        arrayOf(StringReplacement.value().setValue(detail.startDate)),
                    ).toString(),
                    true,
                ),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    modifier = Modifier.generalTag("loansHome_initialDateLabel").clearAndSetSemantics {},
                    text = StringLoader.getString(LoansStrings.initialDateLabel),
                    style = theme.typography.smallLabel(true),
                )
                // A null start date shows an empty text while the label stays visible.
                Text(
                    modifier = Modifier.generalTag("loansHome_initialDate").clearAndSetSemantics {},
                    text = detail.startDate ?: "",
                    style = theme.typography.smallValue(true),
                )
            }
            // Same pattern for the end date, aligned to the end.
            Column(
                modifier = Modifier.accessibleContainerTag(
                    "loansHome_finalDateContainer",
                    StringLoader.getString(
                        LoansStrings.finalDateDescription,
                        arrayOf(StringReplacement.value().setValue(detail.endDate)),
                    ).toString(),
                    true,
                ),
                horizontalAlignment = Alignment.End,
            ) {
                Text(
                    modifier = Modifier.generalTag("loansHome_finalDateLabel").clearAndSetSemantics {},
                    text = StringLoader.getString(LoansStrings.finalDateLabel),
                    style = theme.typography.smallLabel(true),
                )
                Text(
                    modifier = Modifier.generalTag("loansHome_finalDate").clearAndSetSemantics {},
                    text = detail.endDate ?: "",
                    style = theme.typography.smallValue(true),
                )
            }
        }
    }
}

/**
 * Draws a label with an inline help icon and its value on one wrapping row, and draws nothing when
 * pair is null.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun LoanDetailsRowWithIcon(
    theme: FlameTheme,
    pair: Pair<CharSequence, CharSequence>?,
    accessibilityEnabled: Boolean,
    infoContency: AnnotatedString? = null,
    onClickHelp: () -> Unit,
) {
    // The pair's first part is drawn as the label and its second as the value. All test tags of
    // the row derive from the label text, with the Container and Label suffixes marking the parts.
    pair?.let { (amount, value) ->
        val automationTag = "loansHome_${amount.toString().normalized().toAndroidRId()}"
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = theme.spacing.small)
                .accessibleContainerTag(
                    "${automationTag}Container",
                    getAmountContentDescription(amount, value, accessibilityEnabled),
                    true,
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalArrangement = Arrangement.Center,
        ) {
            // Both texts clear their semantics, so a screen reader hears the row's container
            // description from getAmountContentDescription.
            TextInlineIcon(
                amount.toAnnotatedString(),
                Modifier.generalTag("${automationTag}Label").clearAndSetSemantics {},
                theme.typography.label(true).copy(color = theme.colors.secondaryText),
            ) {
                // A new HelpIconContent is built on each composition. It holds no state, and its
                // tap throttle time is kept outside it.
                HelpIconContent(
                    helpText = infoContency,
                    tagPrefix = automationTag,
                    theme = theme,
                    onHelpClick = onClickHelp,
                ).RenderHelpIcon()
            }
            Text(
                modifier = Modifier.generalTag(automationTag).clearAndSetSemantics {},
                text = value.toAnnotatedString(),
                style = theme.typography.value(true),
            )
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun LoanDetailsRow(
    theme: FlameTheme,
    pair: Pair<CharSequence, CharSequence>?,
    accessibilityEnabled: Boolean,
) {
    pair?.let { (amount, value) ->
        val automationTag = "loansHome_${amount.toString().normalized().toAndroidRId()}"
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = theme.spacing.small)
                .accessibleContainerTag(
                    "${automationTag}Container",
                    getAmountContentDescription(amount, value, accessibilityEnabled),
                    true,
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                modifier = Modifier.generalTag("${automationTag}Label").clearAndSetSemantics {},
                text = amount.toAnnotatedString(),
                style = theme.typography.label(true).copy(color = theme.colors.secondaryText),
            )
            Text(
                modifier = Modifier.generalTag(automationTag).clearAndSetSemantics {},
                text = value.toAnnotatedString(),
                style = theme.typography.value(true),
            )
        }
    }
}

// When amounts are hidden the value is replaced by a generic text
@Composable
private fun getAmountContentDescription(
    label: CharSequence,
    value: CharSequence,
    accessibilityEnabled: Boolean,
): String {
    // With label "Rate" and value "5%" this gives "Rate 5%". When the flag is true, the value part
    // becomes the hidden amount text, so the label is still read but the figure is not.
    var description = value
    if (accessibilityEnabled) {
        description = StringLoader.getString(LoansStrings.hiddenAmount).toString()
    }
    return "$label $description"
}
