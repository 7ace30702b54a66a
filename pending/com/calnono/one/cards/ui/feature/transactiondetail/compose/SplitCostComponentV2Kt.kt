/*
 * Renders a panel of installment options for splitting a transaction's cost: a title followed by
 * one clickable card per AmortizationOption. SetSplitCostV2 picks the layout from
 * isFontScalingEnabledComposable(). When it is false, the cards sit side by side in one row; when
 * it is true, full-width cards are stacked vertically. Both layouts share one remembered
 * MutableState<Int> holding a pixel height. onGloballyPositioned writes it through storeHeight or
 * storeMaxHeight, and getHeight reads it back as each card's minimum height on the next
 * composition. CardButtonV2 repeats the same font-scaling check to lay out its own content, and
 * passes the chosen months to the option's callback behind a shared click debounce.
 */
package com.calnono.one.cards.ui.feature.transactiondetail.compose

import accessibility.accessibilityTag
import app.amount.format.AmountFormatter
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import buttons.Button
import app.util.android.TimestampHolder
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.cards.ui.feature.transactiondetail.AmortizationOption
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import palette.ColorPalette
import strings.CardsStrings
import theme.FlameTheme
import typography.TextStyles
import util.formatAmount
import app.common.view.isFontScalingEnabledComposable

/**
 * With an empty options list only the title is drawn, plus an empty row in the side-by-side
 * layout.
 */
@Composable
fun SetSplitCostV2(options: List<AmortizationOption>, theme: FlameTheme = FlameConfigState.config) {
    // Tallest measured card height in px, shared so every card gets the same minimum height
    val height = remember { mutableStateOf(0) }
    Column(
        modifier = Modifier
            .background(theme.colors.neutral)
            .padding(horizontal = theme.spacing.medium, vertical = theme.spacing.medium),
        verticalArrangement = Arrangement.spacedBy(theme.spacing.medium)
    ) {
        val title = StringLoader.getString(CardsStrings.optionsToSplitTheCost)
        Text(
            modifier = Modifier.accessibilityTag("transaction_label_optionsToSplitTheCost", title.toString()),
            text = title,
            color = theme.colors.title,
            style = theme.typography.regular(true)
        )
        // Side-by-side layout: the Row's own measured height is stored, and every card in it uses
        // that height as its minimum height.
        if (!isFontScalingEnabledComposable()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned {
                        // storeHeight overwrites the value unconditionally, so it follows the
                        // Row's latest height and can also shrink.
                        storeHeight(
                            height,
                            it
                        )
                    },
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The stored value is in pixels, so it is divided by density to get dp; for
                // example 300 px at density 2.0 gives a 150.dp minimum. Before the first
                // measurement the value is 0, so cards start at their natural height. All cards
                // share this one modifier.
                val cardModifier = Modifier
                    .heightIn(min = (getHeight(height) / LocalDensity.current.density).dp)
                    .weight(1f)
                    .shadow(4.dp)
                // map is used only for its side effect of emitting the cards; the resulting list
                // is discarded.
                options.map {
                    CardButtonV2(
                        modifier = cardModifier,
                        option = it,
                    )
                }
            }
            // Leaving the Column lambda here keeps the stacked layout below from also being
            // emitted.
            return@Column
        }
        // Stacked layout: each card reports its own height through storeMaxHeight, which keeps
        // only the largest value. Shorter cards therefore grow to match the tallest one once the
        // state change triggers recomposition.
        options.map {
            CardButtonV2(
                modifier = Modifier
                    .onGloballyPositioned { storeMaxHeight(height, it) }
                    .heightIn(min = (getHeight(height) / LocalDensity.current.density).dp)
                    .fillMaxWidth(),
                option = it
            )
        }
    }
}

/**
 * Shows the months label and amount when option.amount is non-null; otherwise it shows the
 * no-amount text.
 */
@Composable
fun CardButtonV2(
    modifier: Modifier = Modifier,
    option: AmortizationOption,
    theme: FlameTheme = FlameConfigState.config
) {
    Button(
        onClick = {
            // Ignores clicks that follow the previous one within 450 ms
            val elapsedRealtime = SystemClock.elapsedRealtime()
            if (elapsedRealtime - TimestampHolder.getTimestamp() > 450L) {
                // The timestamp is stored before the callback runs, so taps arriving while the
                // callback is still working fall inside the window.
                TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
                // months is only passed when an amount exists, so the no-amount card always
                // reports null to the callback.
                option.onInstallmentSelected.invoke(if (option.amount != null) option.months else null)
            }
        },
        modifier = modifier
            .shadow(4.dp),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = MaterialTheme.colors.surface,
        contentColor = contentColorFor(MaterialTheme.colors.surface),
        border = BorderStroke(1.dp, ColorPalette.border),
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Font-scaling layout: one full-width row with the label at the start and the amount
            // at the end. The no-interest caption is not shown in this layout.
            if (isFontScalingEnabledComposable()) {
                Row(
                    modifier = Modifier
                        .padding(theme.spacing.medium)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    option.amount?.let {
                        // Only 3, 6 and 12 months have dedicated strings; any other count, such as
                        // 24, goes through the generic string with the number substituted.
                        val optionText = when (option.months) {
                            3 -> StringLoader.getString(CardsStrings.threeMonthsOption)
                            6 -> StringLoader.getString(CardsStrings.sixMonthsOption)
                            12 -> StringLoader.getString(CardsStrings.twelveMonthsOption)
                            else -> StringLoader.getString(
                                resId = CardsStrings.monthsOption,
                                replacements = arrayOf(
                                    StringReplacement.number().withInt(option.months)
                                )
                            )
                        }
                        Text(
                            modifier = Modifier.accessibilityTag("", optionText.toString()),
                            text = optionText,
                            color = theme.colors.secondary,
                            style = theme.typography.label(true)
                        )
                        // One AmountModel feeds both the visible formatted text and the spoken
                        // description, so they describe the same value.
                        val amountModel = AmountModel(
                            amount = it,
                            currency = option.currency
                        )
                        // Screen readers get toContentDescription() from AmountFormatter, while
                        // sighted users see formatAmount().
                        Text(
                            modifier = Modifier.accessibilityTag(
                                "",
                                with(AmountFormatter) { amountModel.toContentDescription() }
                            ),
                            text = amountModel.formatAmount().toString(),
                            color = theme.colors.neutral,
                            style = theme.typography.regular(true)
                        )
                    } ?: Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = StringLoader.getString(CardsStrings.noAmountText),
                        color = theme.colors.neutral,
                        textAlign = TextAlign.Center,
                        style = theme.typography.regular(true)
                    )
                }
            } else {
                // Default layout: the label, the amount and the optional caption are stacked and
                // centered.
                Column(
                    modifier = Modifier.padding(theme.spacing.medium),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    option.amount?.let {
                        val optionText = when (option.months) {
                            3 -> StringLoader.getString(CardsStrings.threeMonthsOption)
                            6 -> StringLoader.getString(CardsStrings.sixMonthsOption)
                            12 -> StringLoader.getString(CardsStrings.twelveMonthsOption)
                            else -> StringLoader.getString(
                                resId = CardsStrings.monthsOption,
                                replacements = arrayOf(
                                    StringReplacement.number().withInt(option.months)
                                )
                            )
                        }
                        Text(
                            modifier = Modifier.accessibilityTag("", optionText.toString()),
                            text = optionText,
                            color = theme.colors.secondary,
                            textAlign = TextAlign.Center,
                            style = theme.typography.label(true)
                        )
                        val amountModel = AmountModel(
                            amount = it,
                            currency = option.currency
                        )
                        Text(
                            modifier = Modifier.accessibilityTag(
                                "",
                                with(AmountFormatter) { amountModel.toContentDescription() }
                            ),
                            text = amountModel.formatAmount().toString(),
                            color = theme.colors.neutral,
                            textAlign = TextAlign.Center,
                            style = theme.typography.regular(true)
                        )
                        // The no-interest caption appears only when the option has an amount and
                        // noInterest is true.
                        if (option.noInterest) {
                            Text(
                                modifier = Modifier.accessibilityTag(
                                    "easyPay_text_noInterest",
                                    StringLoader.getString(CardsStrings.noInterest).toString()
                                ),
                                text = StringLoader.getString(CardsStrings.noInterest),
                                color = ColorPalette.highlight,
                                textAlign = TextAlign.Center,
                                style = TextStyles.caption()
                            )
                        }
                    } ?: Text(
                        modifier = Modifier,
                        text = StringLoader.getString(CardsStrings.noAmountText),
                        color = theme.colors.neutral,
                        textAlign = TextAlign.Center,
                        style = theme.typography.regular(true)
                    )
                }
            }
        }
    }
}

/**
 * getHeight and setHeight are the only accessors the layout code uses to read and write the shared
 * value.
 */
private fun getHeight(height: MutableState<Int>): Int = height.value

private fun setHeight(height: MutableState<Int>, value: Int) {
    height.value = value
}

/**
 * Used by the row layout, so the stored value always equals the Row's most recent height.
 */
private fun storeHeight(height: MutableState<Int>, layoutCoordinates: LayoutCoordinates) {
    setHeight(height, layoutCoordinates.size.height)
}

/**
 * Only ever raises the stored value. For example, with 180 stored, a card reporting 150 leaves it
 * at 180, while a card reporting 220 raises it to 220. It never shrinks while the remembered state
 * lives, even if the option list changes.
 */
private fun storeMaxHeight(height: MutableState<Int>, layoutCoordinates: LayoutCoordinates) {
    if (layoutCoordinates.size.height > getHeight(height)) {
        setHeight(height, layoutCoordinates.size.height)
    }
}
