/*
 * Renders an amount-range filter: a heading above two amount inputs, a lower bound (SINCE) and an
 * upper bound (UNTIL). TransactionAmountFilter chooses the layout and builds one
 * AmountInputItemViewData per input. Each data value carries both bounds and both callbacks.
 * AmountInputItemView uses the type to pick the bound it displays, its label and its tag, then
 * hands everything to FlameAmountInput. Every edit returns through notifyAmountChanged, which
 * sends the new BigDecimal to the max callback for UNTIL and to the min callback for any other
 * type.
 */
package accounts.filter.ui

import accessibility.collapse
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputAccessibility
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputConfig
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputData
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputDecoration
import com.calnono.flame.components.view.v2.input.textinput.amountinput.CurrencyType
import com.calnono.flame.components.view.v2.input.textinput.amountinput.FlameAmountInput
import com.calnono.one.accounts.ui.feature.filter.AccountFilterViewModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.common.view.isAccessibilityEnabledComposable
import extensions.toFlameCurrency
import currency.format.CurrencyFormatConfig
import java.math.BigDecimal
import app.resources5.ResourceIds2
import theme.FlameTheme
import money.input.DecimalVisualTransformation

/**
 * Both bounds default to null, and null is then passed on as the input's value. Both callbacks are
 * nullable, so with a null callback the edits of that bound reach nothing.
 */
@Composable
internal fun TransactionAmountFilter(
    modifier: Modifier = Modifier,
    theme: FlameTheme = FlameConfigState.theme,
    filterMinAmount: AmountModel? = null,
    filterMaxAmount: AmountModel? = null,
    currency: CurrencyModel,
    showCurrencySymbol: Boolean,
    onSelectMinAmount: ((BigDecimal) -> Unit)?,
    onSelectMaxAmount: ((BigDecimal) -> Unit)?,
) {
    Column(
        modifier = modifier,
    ) {
        // Título.
        Text(
            text = StringLoader.getString(ResourceIds2.amountFilterTitle),
            modifier = Modifier
                .wrapContentSize()
                .padding(bottom = theme.spacing.space8)
                .semantics {
                    // The title becomes a heading and its own traversal group, so accessibility
                    // services can jump to it as the start of the filter section.
                    isTraversalGroup = true
                    heading()
                }
                .collapse("search_label_value"),
            style = theme.typography.labelStyle(true),
        )
        // With accessibility enabled, the inputs are stacked vertically at full width instead of
        // sharing a row. Both branches build the same SINCE-then-UNTIL pair, so any change to the
        // data passed in must be made in both.
        if (isAccessibilityEnabledComposable()) {
            AmountInputItemView(
                data = AmountInputItemViewData(
                    modifier = Modifier.fillMaxWidth(),
                    theme = theme,
                    filterMinAmount = filterMinAmount,
                    filterMaxAmount = filterMaxAmount,
                    currency = currency,
                    type = AccountFilterViewModel.AmountInputType.SINCE,
                    showCurrencySymbol = showCurrencySymbol,
                    onSelectMaxAmount = onSelectMaxAmount,
                    onSelectMinAmount = onSelectMinAmount,
                )
            )
            // Uses the same inputSpacing as the horizontal gap of the row layout, so the distance
            // between the inputs matches in both layouts.
            Spacer(Modifier.height(theme.spacing.inputSpacing))
            AmountInputItemView(
                data = AmountInputItemViewData(
                    modifier = Modifier.fillMaxWidth(),
                    theme = theme,
                    filterMinAmount = filterMinAmount,
                    filterMaxAmount = filterMaxAmount,
                    currency = currency,
                    type = AccountFilterViewModel.AmountInputType.UNTIL,
                    showCurrencySymbol = showCurrencySymbol,
                    onSelectMaxAmount = onSelectMaxAmount,
                    onSelectMinAmount = onSelectMinAmount,
                )
            )
        } else {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = theme.spacing.rowPadding)
                    .semantics {
                        // Grouping the row makes a screen reader finish both inputs before moving
                        // on to anything after the filter.
                        isTraversalGroup = true
                    },
                horizontalArrangement = Arrangement.spacedBy(theme.spacing.inputSpacing),
            ) {
                // weight(1f) on both inputs splits the row equally. For example, 300 of width with
                // an inputSpacing of 20 gives each input 140. Each input is also its own traversal
                // group, so its parts are read together.
                AmountInputItemView(
                    data = AmountInputItemViewData(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .semantics {
                                isTraversalGroup = true
                            },
                        theme = theme,
                        filterMinAmount = filterMinAmount,
                        filterMaxAmount = filterMaxAmount,
                        currency = currency,
                        type = AccountFilterViewModel.AmountInputType.SINCE,
                        showCurrencySymbol = showCurrencySymbol,
                        onSelectMaxAmount = onSelectMaxAmount,
                        onSelectMinAmount = onSelectMinAmount,
                    )
                )
                AmountInputItemView(
                    data = AmountInputItemViewData(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .semantics {
                                isTraversalGroup = true
                            },
                        theme = theme,
                        filterMinAmount = filterMinAmount,
                        filterMaxAmount = filterMaxAmount,
                        currency = currency,
                        type = AccountFilterViewModel.AmountInputType.UNTIL,
                        showCurrencySymbol = showCurrencySymbol,
                        onSelectMaxAmount = onSelectMaxAmount,
                        onSelectMinAmount = onSelectMinAmount,
                    )
                )
            }
        }
    }
}

/**
 * Builds one input from the shared data. Which bound, label and tag it uses, and which callback it
 * reaches, all depend on data.type. Anything other than UNTIL is treated as SINCE.
 */
@Composable
private fun AmountInputItemView(data: AmountInputItemViewData) {
    val theme = data.theme
    // An UNTIL input shows the max bound's value and a SINCE input shows the min bound's value. A
    // bound that is null gives a null value here.
    val amountState =
        if (data.type == AccountFilterViewModel.AmountInputType.UNTIL)
            data.filterMaxAmount?.value
        else
            data.filterMinAmount?.value
    val amountInputInfo = AmountInputData(
        labelText = stringResource(
            when (data.type) {
                // The label string comes from the type, with the same UNTIL-or-else split used for
                // the value and the tag.
                AccountFilterViewModel.AmountInputType.UNTIL -> ResourceIds2.amountUntilLabel
                else /*SINCE*/ -> ResourceIds2.amountSinceLabel
            }
        ),
        placeholderText = StringLoader.getString(ResourceIds2.amountPlaceholder).text,
        currencyData = data.currency.toFlameCurrency(),
        value = amountState,
        decimalSeparator = CurrencyFormatConfig.decimalSeparator().value,
        thousandsSeparator = CurrencyFormatConfig.thousandsSeparator().value
    )
    // The separators are read from CurrencyFormatConfig both for the input data and for
    // DecimalVisualTransformation, so parsing and display use the same characters.
    FlameAmountInput(
        modifier = data.modifier,
        accessibility = AmountInputAccessibility(
            wantsDescription = true,
            wantsBeepControl = true,
            showKeyboard = stringResource(ResourceIds2.amountInputAccessibilityText),
        ),
        input = amountInputInfo,
        decoration = AmountInputDecoration(
            flavour = when {
                // With showCurrencySymbol true the currency appears as a symbol on the right;
                // otherwise it appears as the ISO form.
                data.showCurrencySymbol -> CurrencyType.Right
                else -> CurrencyType.ISO
            },
            visualTransformation = DecimalVisualTransformation(
                decimalSeparator = CurrencyFormatConfig.decimalSeparator().value,
                thousandSeparator = CurrencyFormatConfig.thousandsSeparator().value,
            ),
        ),
        config = AmountInputConfig(
            notifyChanges = { notifyAmountChanged(data, it) },
        ),
        tag = when (data.type) {
            // The tag tells the two inputs apart and follows the same type split as the label.
            AccountFilterViewModel.AmountInputType.UNTIL -> "amountInput_until"
            else /*SINCE*/ -> "amountInput_since"
        },
        theme = theme,
    )
}

/**
 * Receives each value reported by the input. An UNTIL input forwards it to onSelectMaxAmount, any
 * other type forwards it to onSelectMinAmount, and a null callback turns the call into a no-op
 * through ?.invoke.
 */
private fun notifyAmountChanged(
    data: AmountInputItemViewData,
    decimal: BigDecimal) {
    if (data.type == AccountFilterViewModel.AmountInputType.UNTIL)
        data.onSelectMaxAmount?.invoke(decimal)
    else
        data.onSelectMinAmount?.invoke(decimal)

}
