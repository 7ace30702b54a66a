/*
 * Renders a compact labelled amount: a label, a spacer and small currency figures in a FlowRow
 * whose items per row the caller sets. When accessibility and touch exploration are both on and
 * merging is not disabled, the row merges its children and speaks one description built from the
 * label, or its override, followed by the formatted amount. The figures are always excluded from
 * accessibility.
 */
package com.calnono.one.accounts.ui.feature.compose

import android.view.accessibility.AccessibilityManager
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.core.content.ContextCompat
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresDecorationBuilder
import amounts.toCurrencySymbol
import amounts.toFiguresAmount
import accessibility.automationTag
import extensions.isAccessibilityMergeDisabled
import extensions.labelAccessibility
import figures.FiguresAccessibilityBuilder
import figures.FlameFigures
import app.amount.format.AmountFormatter
import theme.FlameTheme

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun Balance(
    modifier: Modifier = Modifier,
    balance: BalanceData,
    theme: FlameTheme,
    maxItemsInEachRow: Int
) {

    // The manager can be null; the == true check then fails, so the plain Modifier is used and no
    // merged description is added.
    val context = LocalContext.current
    val accessibilityManager =
        ContextCompat.getSystemService(context, AccessibilityManager::class.java)

    val balanceModifier = modifier
        .fillMaxWidth()
        .padding(horizontal = theme.spacing().horizontalPadding())
        .then(
            if (accessibilityManager?.isEnabled == true &&
                accessibilityManager.isTouchExplorationEnabled &&
                !isAccessibilityMergeDisabled()
            ) {
                modifier.semantics(mergeDescendants = true) {
                    contentDescription =
                        getContentDescription(
                            balance = balance
                        )
                }
            } else {
                Modifier
            }
        )

    FlowRow(
        modifier = balanceModifier,
        horizontalArrangement = Arrangement.Start,
        maxItemsInEachRow = maxItemsInEachRow,
    ) {

        Text(
            text = balance.label,
            modifier = Modifier
                .labelAccessibility()
                .automationTag(balance.labelTag),
            style = theme.typography().label()(true).copy(color = theme.colors().textColor())
        )

        Spacer(modifier = Modifier.width(theme.spacing().itemSpacing()))

        val figuresAmount = balance.balance.toFiguresAmount()
        val decorationBuilder = FiguresDecorationBuilder()
        decorationBuilder.separators(balance.separator)
        decorationBuilder.sizeStyle(FiguresDecoration.CharactersSizeStyle.SMALL)
        decorationBuilder.currency(balance.balance.currency.toCurrencySymbol())
        val decoration = decorationBuilder.build()
        val accessibilityBuilder = FiguresAccessibilityBuilder()
        accessibilityBuilder.importantForAccessibility(false)
        FlameFigures(
            amount = figuresAmount,
            decoration = decoration,
            accessibility = accessibilityBuilder.build(),
            tag = balance.figuresTag
        )
    }
}

/**
 * contentDescription replaces label when it is non-null, and its plain text is followed directly
 * by the formatted amount.
 */
private fun getContentDescription(balance: BalanceData): String {
    return (balance.contentDescription ?: balance.label).toString() +
        AmountFormatter.formatAmount(balance.balance)
}
