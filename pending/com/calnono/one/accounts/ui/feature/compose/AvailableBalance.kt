/*
 * Renders the available-balance block of an account: a clickable column holding a title with a
 * tooltip icon above a large currency amount, followed by a tag when the account is principal.
 * Clicks on the column pass through a throttle that keeps its timestamp on ClickThrottle before
 * onClick runs. Screen readers get one spoken description for the whole column, so the figures
 * inside it are marked not important for accessibility. The tag keeps its own description.
 */
package com.calnono.one.accounts.ui.feature.compose

import android.os.SystemClock
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresDecorationBuilder
import com.calnono.flame.components.view.v2.text.tag.FlameTag
import com.calnono.flame.components.view.v2.text.tag.TagType
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import amounts.toCurrencySymbol
import amounts.toFiguresAmount
import clicks.ClickThrottle
import accessibility.automationTag
import extensions.labelAccessibility
import extensions.toTagText
import figures.FiguresAccessibilityBuilder
import figures.FlameFigures
import app.amount.format.AmountFormatter
import icons.IconIds
import app.ui.wrapper.TextInlineIcon
import painters.resourcePainter
import resources.Strings
import tag.TagAccessibilityBuilder
import tag.TagDataBuilder
import tag.TagDecorationBuilder
import theme.FlameTheme

/**
 * The amount and its currency come from balance.balance, while the digit separators come from the
 * separators argument; isPrincipal only decides whether the tag is drawn.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AvailableBalance(
    theme: FlameTheme,
    balance: BalanceData,
    separators: FiguresDecoration.DigitSeparators,
    isPrincipal: Boolean,
    onClick: () -> Unit
) {
    // With at most two items per row, the column and the optional tag sit side by side, and the
    // tag wraps onto a new row when the width cannot fit both.
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = theme.spacing().horizontalPadding(),
                vertical = theme.spacing().verticalPadding()
            ),
        horizontalArrangement = Arrangement.Start,
        maxItemsInEachRow = 2
    ) {

        // The title, the formatted amount and the hint build the column's spoken description
        // below; the principal tag text is used only when isPrincipal is true.
        val title = StringLoader.getString(Strings.availableBalance)
        val balanceFormatted = AmountFormatter.formatAmount(balance.balance)
        val tooltipContentDescription = StringLoader.getString(Strings.availableBalanceHint).toString()
        val principalTagText = StringLoader.getString(Strings.principalAccount).toTagText()

        // Drops clicks that arrive within 450 ms of the last accepted one
        val clickModifier = Modifier
            .clickable(role = Role.Button) {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                // The comparison is strict: with the last accepted click at 1000 ms, a click at
                // 1450 ms gives 450 and is dropped, while one at 1451 ms is accepted and a fresh
                // clock reading becomes the new baseline.
                if (elapsedRealtime - ClickThrottle.lastClickTime > 450L) {
                    ClickThrottle.lastClickTime = SystemClock.elapsedRealtime()
                    onClick()
                }
            }

        Column(
            modifier = clickModifier
                .semantics {
                    // Title, formatted amount and tooltip hint are read as one announcement,
                    // separated by a period and a tab, so the hint is spoken together with the
                    // balance.
                    contentDescription =
                        "$title. \t $balanceFormatted. \t $tooltipContentDescription"
                }
                .wrapContentSize()
                .padding(end = theme.spacing().horizontalPadding())
        ) {
            TextInlineIcon(
                text = title,
                modifier = Modifier
                    .labelAccessibility()
                    .automationTag(balance.labelTag),
                style = theme.typography().label()(true).copy(color = theme.colors().textColor())
            ) {
                Image(
                    painter = resourcePainter(IconIds.tooltipIcon),
                    contentDescription = "",
                    modifier = Modifier
                        .size(theme.spacing().iconSize())
                        .automationTag("accountDetailsToolTipIcon"),
                    colorFilter = ColorFilter.tint(theme.colors().iconColor())
                )
            }

            // The currency symbol is taken from the amount's own currency, so the symbol shown
            // always follows balance.balance; the caller's separators and the XXLARGEB size
            // complete the decoration.
            val figuresAmount = balance.balance.toFiguresAmount()
            val decorationBuilder = FiguresDecorationBuilder()
            decorationBuilder.separators(separators)
            decorationBuilder.sizeStyle(FiguresDecoration.CharactersSizeStyle.XXLARGEB)
            decorationBuilder.currency(balance.balance.currency.toCurrencySymbol())
            val decoration = decorationBuilder.build()
            val accessibilityBuilder = FiguresAccessibilityBuilder()
            // The column's content description already speaks the formatted amount, so the figures
            // are excluded to keep the balance from being announced a second time.
            accessibilityBuilder.importantForAccessibility(false)
            FlameFigures(
                amount = figuresAmount,
                decoration = decoration,
                accessibility = accessibilityBuilder.build(),
                tag = balance.figuresTag
            )
        }

        // Unlike the figures, the tag stays accessible and speaks principalAccountDescription
        // rather than its visible text.
        if (isPrincipal) {
            val principalTagDescription = StringLoader.getString(Strings.principalAccountDescription).text
            val tagAccessibilityBuilder = TagAccessibilityBuilder()
            tagAccessibilityBuilder.accessible(true)
            tagAccessibilityBuilder.contentDescription(principalTagDescription)
            val tagAccessibility = tagAccessibilityBuilder.build()
            val tagDataBuilder = TagDataBuilder()
            tagDataBuilder.text(principalTagText)
            val tagData = tagDataBuilder.build()
            val tagDecorationBuilder = TagDecorationBuilder()
            tagDecorationBuilder.type(TagType.Principal)
            FlameTag(
                data = tagData,
                modifier = Modifier,
                decoration = tagDecorationBuilder.build(),
                accessibility = tagAccessibility,
                tag = "accountDetailsLabelPrincipalAccount"
            )
        }
    }
}
