/*
 * Builds the scrollable amortization-plan filter form: a date title with from and to date inputs,
 * an amount title with from and to amount inputs, then the apply section. The class holds the
 * theme, the fragment, optional filter data and a spacing value. It passes these to composables
 * defined on the fragment, which draw each field.
 */
package com.calnono.one.loans.ui.feature.amortizationplan.filters

import accessibility.tag
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.currency3.CurrencyData
import resources.ResourceIds
import com.calnono.flame.components.view.v2.input.textinput.amountinput.AmountInputData
import currency.format.CurrencyFormatConfig
import inputvalidation.AllowedCharsInputHandler
import inputhandler.InputHandler
import theme.FlameTheme

/**
 * The filter data may be null; it is passed on unchanged, and the amount-from field then starts
 * with a null value.
 */
private class AmortizationScreenContent(
    private val theme: FlameTheme,
    private val fragment: AmortizationPlanFiltersFragment,
    private val filters: AmortizationPlanFiltersViewModel.FiltersData?,
    private val spacing: Float
) {
    @Composable
    fun content() {
        // Vertical scrolling lets the form grow past the screen height, for example when the input
        // rows wrap on a narrow display.
        Column(modifier = Modifier
            .padding(theme.spacing.contentSpacing)
            .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Both section titles share this style and top spacing, so the two groups line up.
            Text(
                text = stringResource(id = ResourceIds.text_amortizationPlanFilter_filtrarPorPeriodo),
                style = theme.decisionTypography.titleStyle(true),
                modifier = Modifier
                    .padding(top = theme.spacing.titleSpacing)
                    .tag("loansMortgages_title_filterByDate")
            )
            // FlowRow places the from and to inputs side by side and moves the second one to a new
            // line when they do not fit the width.
            FlowRow(
                modifier = Modifier.padding(top = theme.spacing.contentSpacing),
                horizontalArrangement = Arrangement.spacedBy(theme.spacing.contentSpacing),
            ) {
                fragment.DateFromInput(spacing, filters, theme)
                fragment.DateToInput(spacing, filters, theme)
            }
            Text(
                text = stringResource(id = ResourceIds.text_amortizationPlanFilter_filtrarPorImporte),
                style = theme.decisionTypography.titleStyle(true),
                modifier = Modifier
                    .padding(top = theme.spacing.titleSpacing)
                    .tag("loansMortgages_title_filterByAmount")
            )
            FlowRow(
                modifier = Modifier.padding(top = theme.spacing.contentSpacing),
                horizontalArrangement = Arrangement.spacedBy(theme.spacing.contentSpacing),
            ) {
                // Unlike the other inputs, this field's data is built here, with euro currency, a
                // "0,00" placeholder and the default separators. Its only handler admits digits,
                // dot and comma.
                fragment.AmountFromInput(
                    spacing,
                    AmountInputData(
                        labelText = stringResource(id = ResourceIds.text_defaultCurrency),
                        placeholderText = "0,00",
                        currencyData = CurrencyData.lookup.eur,
                        decimalSeparator = CurrencyFormatConfig.decimalSeparator.defaultSeparator,
                        numberSeparator = CurrencyFormatConfig.numberSeparator.defaultSeparator
                    ).apply {
                        // Each ?. step yields null when the filters, filter or amount filter is
                        // absent, so the field then starts without a stored lower bound.
                        setAmountValue(
                            filters
                                ?.filter
                                ?.amountFilter
                                ?.from
                        )
                    },
                    mutableListOf<InputHandler>(
                        AllowedCharsInputHandler("0123456789.,", errorMessage = null)
                    )
                )
                fragment.AmountToInput(spacing, filters)
            }
            // The apply section comes last, below both filter groups.
            fragment.ApplyFiltersSection(filters, theme)
        }
    }
}
