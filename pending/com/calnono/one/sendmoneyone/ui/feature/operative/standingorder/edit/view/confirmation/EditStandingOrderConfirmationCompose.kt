/*
 * Renders the confirmation screen for editing a standing order: a scrollable column lists summary
 * rows built from the view model state, then a block with the total amount and a confirm button.
 * EditStandingOrderConfirmationCompose creates one FocusRequester and passes it to
 * state.summaryItems to build those rows. It then hands the amount, a centering modifier and the
 * onConfirm callback to TotalAmount, whose button calls the callback on each click.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.confirmation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.semantics.semantics
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.flame.components.view.v2.list.summarylist.FlameSummaryList
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresDecorationBuilder
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.amount.format.AmountFormatter
import app.common.view.digitSeparators
import amountview.toFiguresData
import resources.ResourceIds
import accessibility.automationId
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import figures.FiguresAccessibilityBuilder
import figures.FlameFigures
import theme.FlameTheme

@Composable
fun EditStandingOrderConfirmationCompose(
    theme: FlameTheme,
    state: EditStandingOrderConfirmationViewModel.State,
    onConfirm: () -> Unit
) {
    // remember keeps the same FocusRequester across recompositions, so the summary item builder
    // receives one stable instance rather than a new one on every redraw.
    val focusRequester = remember { FocusRequester() }

    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .background(theme.decisionColors.background())
    ) {
        // summaryItems is a function of the focus requester and may return null; the next call
        // turns null into an empty list, so the screen still renders with no summary rows.
        val standingOrderItems = state.summaryItems.invoke(focusRequester)

        // Padding is applied on start, top and end only; the space below the list comes from the
        // padded divider at the top of TotalAmount.
        FlameSummaryList(
            standingOrderItems ?: emptyList(),
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = theme.spacing.medium,
                    top = theme.spacing.medium,
                    end = theme.spacing.medium
                )
        )

        // The centering modifier built here is not applied to the amount block; inside TotalAmount
        // it is used only on the confirm button, with extra padding added there.
        TotalAmount(
            theme = theme,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            onConfirm = onConfirm,
            amountModel = state.amount
        )
    }
}

/**
 * Shows a label and the amount as one accessibility group, followed by the confirm button. When
 * amountModel is null only the amount figures are skipped; the label and button are still shown.
 */
@Composable
fun TotalAmount(
    theme: FlameTheme, modifier: Modifier, onConfirm: () -> Unit, amountModel: AmountModel?
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Divider(modifier = Modifier.padding(theme.spacing.medium))
        // mergeDescendants makes the label and the amount figures one node for screen readers; the
        // empty lambda adds no further semantics.
        Column(Modifier.semantics(mergeDescendants = true) {
        },
            horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = StringLoader.getString(ResourceIds.confirmAmountLabel).toString(),
                modifier = Modifier.automationId("sendMoney_label_confirmAmount"),
                color = theme.decisionColors.textColor(),
                style = theme.decisionTypography.label.invoke(true)
            )

            amountModel?.let {
                FlameFigures(
                    content = amountModel.toFiguresData(),
                    decoration = FiguresDecorationBuilder().apply {
                        // The figures use the digit separators from digitSeparators(), an
                        // extra-large character style and the ISO currency code placed after the
                        // number.
                        setDigitSeparators(digitSeparators())
                        setCharactersSizeStyle(FiguresDecoration.CharactersSizeStyle.XLARGEB)
                        setCurrencyStyle(FiguresDecoration.CurrencyStyle.ISO_AT_THE_END)
                    }.build(),
                    accessibility = FiguresAccessibilityBuilder().apply {
                        // The spoken description is produced by AmountFormatter, so it does not
                        // depend on the visual separator and currency styling set above.
                        setContentDescription(AmountFormatter.formatAmount(amountModel))
                    }.build(),
                    tagPrefix = "figure_confirmAmount",
                    modifier = Modifier.padding(top = theme.spacing.small)
                )
            }

        }

        // The caller's modifier is extended here with horizontal and vertical padding. The onClick
        // lambda forwards each click to onConfirm unchanged.
        FlamePelmeTor(
            data = PelmeTorData(title = StringLoader.getString(ResourceIds.confirmButton).toString()),
            decoration = ButtonDecoration(layout = ButtonLayout.Large(true)),
            modifier = modifier.padding(
                horizontal = theme.spacing.medium,
                vertical = theme.spacing.large
            ),
            interaction = PelmeTorInteraction(onClick = { onConfirm() }),
            automationTag = "pelmeTor_confirm"
        )
    }
}
