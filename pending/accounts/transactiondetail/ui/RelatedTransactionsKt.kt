/*
 * Renders a "related transactions" section: a header with a heading-marked title and a tappable
 * icon, followed by a horizontally scrolling row of transaction cards. RelatedActivityList builds
 * the header and the row, and draws each RelatedTransaction through RelatedTransactionItem. It
 * forwards card taps and icon taps to the caller's callbacks. Each card takes its text, amount,
 * test tags and accessibility strings from the item's data, testTags and accessibility fields.
 */
package accounts.transactiondetail.ui

import accessibility.tag
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.accounttransaction.items.RelatedTransaction
import app.accounttransaction.items.RelatedTransactionSectionTestTags
import app.common.view.AMOUNT_SEPARATORS
import app.common.view.isFontScalingEnabledComposable
import app.ids3.IconKeys
import app.resources.R
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresDecorationBuilder
import figures.FiguresAccessibilityBuilder
import figures.FlameFigures as flameFigures
import theme.FlameTheme

/**
 * The caller handles navigation through onIconClick and onItemClick. testTags is used only by the
 * header, while each card takes its tags from its own item.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun RelatedActivityList(
    list: List<RelatedTransaction>,
    onIconClick: () -> Unit,
    onItemClick: (RelatedTransaction) -> Unit,
    modifier: Modifier = Modifier,
    theme: FlameTheme = FlameConfigState.config,
    testTags: RelatedTransactionSectionTestTags
) {

    Column(modifier = modifier) {
        FlowRow(
            modifier = Modifier.padding(start = theme.spacing.medium, top = theme.spacing.medium),
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = stringResource(R.string.res_related_transactions),
                modifier = Modifier
                    .semantics(false) {
                        // Marks the title as a heading so accessibility services can jump to the
                        // section.
                        heading()
                    }
                    .tag(testTags.relatedTransactionSectionTitleTestTag),
                style = theme.decisionTypography.h6_SemiBold(true)
            )
            Spacer(Modifier.width(theme.spacing.small))
            // The click is wrapped in DebouncedClickAction with a 450 ms window. Its last-accepted
            // timestamp is kept in TimestampHolder rather than in the wrapper, so the debounce
            // still works when recomposition creates a new wrapper.
            Image(FlameImage.Resource(IconKeys.headerIcon).painter(), contentDescription = stringResource(R.string.res_visit_real_estate), modifier = Modifier
                .clickable(role = Role.Button, onClick = DebouncedClickAction(450L, onIconClick))
                .tag(testTags.relatedTransactionSectionIconTestTag))
        }

        // IntrinsicSize.Max makes the row as tall as its tallest card, so the cards end up the
        // same height.
        Row(
            horizontalArrangement = Arrangement.spacedBy(theme.spacing.medium),
            modifier = Modifier
                .horizontalScroll(
                    rememberScrollState(),
                )
                .height(IntrinsicSize.Max)
                .padding(vertical = theme.spacing.medium),
        ) {
            // With spacedBy, these empty spacers add a medium gap before the first card and after
            // the last one. With an empty list, they still leave one gap inside the vertical
            // padding.
            Spacer(modifier = Modifier)
            // Each card gets its own clickable that passes that card's item back to onItemClick.
            list.forEach { transactionItem ->
                RelatedTransactionItem(
                    item = transactionItem,
                    modifier = Modifier.clickable(role = Role.Button, onClick = {
                        onItemClick(transactionItem)
                    }),
                    theme = theme
                )
            }
            Spacer(modifier = Modifier)
        }
    }
}

/**
 * The default decoration formats the amount with AMOUNT_SEPARATORS and the LARGEB character size.
 */
@Composable
fun RelatedTransactionItem(
    item: RelatedTransaction,
    modifier: Modifier = Modifier,
    theme: FlameTheme = FlameConfigState.config,
    decoration: FiguresDecoration? = FiguresDecorationBuilder()
        .digitSeparators(AMOUNT_SEPARATORS)
        .charactersSizeStyle(FiguresDecoration.CharactersSizeStyle.LARGEB)
        .build()
) {
    // The width is 296 dp when isFontScalingEnabledComposable() is true and 190 dp otherwise, so
    // enlarged text gets wider cards. The semantics and tag give the whole card a Button role and
    // the item's accessibility label.
    Surface(
        modifier = modifier
            .width(if (isFontScalingEnabledComposable()) itemWideWidth else itemNarrowWidth)
            .semantics(
                false, {
                    this.role = Role.Button
                }).tag(item.testTags.containerTag, item.accessibility.label),
        shape = RoundedCornerShape(theme.borderRadius.medium),
        elevation = theme.borderRadius.small,
    ) {

        // Padding comes before background, so cardBackground fills only the area inside the
        // padding and not the Surface edge.
        Column(
            modifier = Modifier
                .padding(horizontal = theme.spacing.small, vertical = theme.spacing.medium)
                .background(theme.decisionColors.cardBackground),
            verticalArrangement = Arrangement.spacedBy(theme.spacing.small)
        ) {
            // weight(1f) gives the title whatever height is left over, so on cards stretched by
            // the row's shared height the lines below stay together at the bottom. The title is
            // cut to three lines with an ellipsis.
            Text(
                text = item.data.title, modifier = Modifier
                    .weight(1f)
                    .tag(item.testTags.titleTag, item.accessibility.label),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = theme.decisionTypography.h6_SemiBold(true)
            )
            Text(
                text = item.data.subtitle,
                modifier = Modifier.tag(item.testTags.subtitleTag),
                style = theme.decisionTypography.p(true)
            )
            // The amount is read aloud from amountDescription rather than from the formatted
            // digits. Its test tags are derived from amountTag as a prefix.
            flameFigures(
                content = item.data.amount,
                decoration = decoration,
                accessibility = FiguresAccessibilityBuilder().apply {
                    contentDescription = item.accessibility.amountDescription
                }.build(),
                tagPrefix = item.testTags.amountTag
            )
            Divider(
                color = theme.decisionColors.divider
            )
            Text(
                text = item.data.footnote, modifier = Modifier.tag(item.testTags.footnoteTag), style = theme.decisionTypography.s_Medium(true)
            )
        }
    }
}

/**
 * Card widths used by RelatedTransactionItem: the wide one when font scaling is on, the narrow one
 * otherwise.
 */
private val itemWideWidth = 296.dp
private val itemNarrowWidth = 190.dp
