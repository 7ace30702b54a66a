/*
 * Renders a panel of installment choices for a transaction, with one clickable card per
 * AmortizationOption. SetSplitCost lays the cards out side by side, or stacks them when
 * isSwitchAccessEnabledComposable returns true. In both layouts it keeps one remembered pixel
 * height that feeds every card's minimum height. CardButton shows the month count, the formatted
 * amount and an optional no-interest caption, or a no-amount message when the option has no
 * amount. Click debouncing reads and writes the timestamp in TimestampHolder, so every card shares
 * one 450 ms window.
 */
package com.calnono.one.cards.ui.feature.transactiondetail.compose

import amounts.AmountDescriber
import android.os.SystemClock
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.wrapper.ClickableCard
import app.util.android.TimestampHolder
import com.calnono.one.cards.ui.feature.transactiondetail.AmortizationOption
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import resources.R
import semantics.withAccessibility
import theme.AppColors
import typography.AppTypography
import app.common.view.isSwitchAccessEnabledComposable
import uiutils.toFormattedAmount

@Composable
fun CardButton(
    modifier: Modifier,
    option: AmortizationOption
) {
    ClickableCard(
        onClick = {
            // Ignore clicks that arrive within 450 ms of the previous accepted click
            if (SystemClock.elapsedRealtime() - (TimestampHolder.getTimestamp()) > 450L) {
                // Records the accepted click's time before invoking the callback, so the next
                // click is measured from it. For example, if the last accepted click was at 1000
                // ms, a click at 1300 ms is dropped (300 is not above 450) and a click at 1500 ms
                // is accepted.
                TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
                // takeUnless yields null when the option has no amount, so the callback receives
                // null for the no-amount card and the month count otherwise.
                option.onInstallmentSelected(option.months.takeUnless { option.amount == null })
            }
        },
        modifier = modifier.shadow(4.dp),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = MaterialTheme.colors.surface,
        contentColor = contentColorFor(MaterialTheme.colors.surface),
        border = BorderStroke(1.dp, AppColors.border_default)
    ) {
        Column(
            modifier = Modifier.padding(vertical = 12.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val amount = option.amount
            if (amount != null) {
                // The month count is substituted into the label as a numeric replacement.
                val monthsText = StringLoader.getString(
                    R.string.split_cost_label_months,
                    arrayOf(
                        StringReplacement.number().withInt(option.months)
                    )
                )
                Text(
                    text = monthsText,
                    modifier = Modifier.withAccessibility("", monthsText.toString()),
                    style = AppTypography.labelStyle()
                )
                // The raw amount is paired with the option's currency in one model, so the visible
                // text and the spoken description come from the same value.
                val amountModel = AmountModel(amount, option.currency)
                Text(
                    text = amountModel.toFormattedAmount().toString(),
                    modifier = Modifier.withAccessibility("", AmountDescriber.describe(amountModel)),
                    color = AppColors.background_white,
                    style = AppTypography.amountStyle()
                )
                // The no-interest caption can only appear under an amount, never on the no-amount
                // card.
                if (option.noInterest) {
                    val noInterestModifier = Modifier.withAccessibility(
                        "easyPay_text_noInterest",
                        StringLoader.getString(R.string.easyPay_text_noInterest).toString()
                    )
                    Text(
                        text = StringLoader.getString(R.string.easyPay_text_noInterest),
                        modifier = noInterestModifier,
                        color = AppColors.background_green_primary,
                        style = AppTypography.captionStyle()
                    )
                }
            } else {
                // Without an amount the card shows only this centered message and no month count.
                Text(
                    text = StringLoader.getString(R.string.split_cost_label_noAmount),
                    modifier = Modifier.padding(horizontal = 14.dp),
                    textAlign = TextAlign.Center,
                    style = AppTypography.titleStyle()
                )
            }
        }
    }
}

@Composable
fun SetSplitCost(options: List<AmortizationOption>) {
    // Measured height in pixels, shared so that all option buttons get the same minimum height
    var buttonHeight by remember { mutableStateOf(0) }
    Column(
        modifier = Modifier
            .background(AppColors.background_white)
            .padding(
                start = 16.dp,
                top = 24.dp,
                end = 16.dp,
                bottom = 31.dp
            ),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        val title = StringLoader.getString(R.string.transaction_label_optionsToSplitTheCost)
        // The title has an accessibility identifier and description, and stays above the cards in
        // both layouts.
        Text(
            text = title,
            modifier = Modifier.withAccessibility("transaction_label_optionsToSplitTheCost", title.toString()),
            color = AppColors.text_primary,
            style = AppTypography.titleStyle()
        )

        if (!isSwitchAccessEnabledComposable()) {
            // After layout, the row's measured pixel height is written to buttonHeight, which
            // triggers recomposition with that value as each card's minimum height. On the first
            // pass it is 0, so there is no minimum. The value is converted to dp by dividing by
            // the density, so 300 px at density 2.0 gives a 150 dp minimum.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned { buttonHeight = it.size.height },
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // All cards share one modifier, and weight(1f) gives each an equal share of the
                // row width after the 8 dp gaps.
                val buttonModifier = Modifier
                    .heightIn(min = (buttonHeight / LocalDensity.current.density).dp)
                    .weight(1f)
                    .shadow(4.dp)
                // map is used only to emit the cards, and its result list is discarded.
                options.map { CardButton(buttonModifier, it) }
            }
        } else {
            // Buttons are stacked; each keeps the tallest height seen so far
            options.map { option ->
                CardButton(
                    Modifier
                        .onGloballyPositioned {
                            // Because the height only grows, a shorter card never lowers the
                            // shared minimum. For example, cards measuring 120 px and 180 px leave
                            // buttonHeight at 180, and the next composition gives both a 180 px
                            // minimum.
                            if (it.size.height > buttonHeight) {
                                buttonHeight = it.size.height
                            }
                        }
                        .heightIn(min = (buttonHeight / LocalDensity.current.density).dp)
                        .fillMaxWidth()
                        .shadow(4.dp),
                    option
                )
            }
        }
    }
}
