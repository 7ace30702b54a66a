/*
 * Builds the budget bottom sheet as one column: a centered title, two explanatory texts, an
 * editable currency slider and a full-width save button. Every value it shows comes in as a
 * parameter, and those parameters mirror the fields of BudgetSliderViewModel.State. The caller
 * feeds state in and gets user actions back through three callbacks. A finished slider value goes
 * to onAmountChange, the slider's validation reports go to validateTextInput, and a tap on save
 * goes to onClick. The save button is enabled only while isValid is true.
 */
package com.calnono.one.gp.ui.feature.classic.section.graph

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import automation.inspectorId
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorState
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.flame.components.view.v2.slider.FlameSlider
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.common.view.currencyStyleOfAmount
import app.common.view.currencyTypeOf
import app.common.view.digitSeparators
import currency.withCurrency
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import currency.format.CurrencyFormatConfig
import java.math.BigDecimal
import resources.ResourceIds
import app.slider2.FlameSliderInteractionBuilder
import slider.SliderCallbacksBuilder
import slider.SliderConfigurationBuilder
import slider.SliderInputOptionsBuilder
import slider.TextInputInteractionSpecBuilder
import theme.FlameTheme

/**
 * Declares no remembered state of its own. The caller owns budget and isValid and must pass
 * updated values for them to change here.
 */
@Composable
private fun BudgetBottomSheetContent(
    budget: AmountModel,
    minValue: BigDecimal,
    maxValue: BigDecimal,
    buttonsStep: Int,
    sliderStepsCount: Int,
    isValid: Boolean,
    theme: FlameTheme,
    onAmountChange: (BigDecimal) -> Unit,
    validateTextInput: (Boolean) -> Unit,
    onClick: () -> Unit
) {
    // The spacing between children and the bottom padding both come from theme.spacing, so every
    // gap follows the theme.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = theme.spacing.bottomPadding),
        verticalArrangement = Arrangement.spacedBy(theme.spacing.itemSpacing)
    ) {
        // Only the title fills the width and is centered; the two texts below keep their natural
        // width.
        Text(
            text = StringLoader.getString(ResourceIds.budgetObjectiveTitle),
            style = theme.decisionTypography.title(true),
            modifier = Modifier
                .fillMaxWidth()
                .inspectorId("pg_label_objective"),
            textAlign = TextAlign.Center,
        )

        Text(
            text = StringLoader.getString(ResourceIds.budgetTotalSpendText),
            style = theme.decisionTypography.body(true),
            modifier = Modifier
                .inspectorId("tooltip_text_totSpend"),
        )

        Text(
            text = StringLoader.getString(ResourceIds.budgetInstructionsLabel),
            style = theme.decisionTypography.caption(true),
            color = theme.decisionColors.secondaryText,
            modifier = Modifier
                .inspectorId("tooltip_label_instructions"),
        )

        // The slider is assembled from four builders, each filled in an apply block and built
        // before it is passed in.
        FlameSlider(
            interaction = FlameSliderInteractionBuilder().apply {
                // Starts the slider at the budget amount. The minimum and maximum below bound it,
                // and the caller's sliderStepsCount and buttonsStep set its granularity.
                value(budget.value)

                configuration(
                    SliderConfigurationBuilder().apply {
                        minimum = minValue
                        maximum = maxValue
                        step(budget.withCurrency())
                        totalSteps(sliderStepsCount)
                    }.build()
                )

                sliderTitle = StringLoader.getString(ResourceIds.budgetSliderTitle).text
                sliderSubtitle = StringLoader.getString(ResourceIds.budgetSliderSubtitle).text
                leftLabel = budget.withCurrency()
                buttonsStep(buttonsStep)
                startDescription = StringLoader.getString(ResourceIds.budgetSliderStartDescription).text
                finalDescription = StringLoader.getString(ResourceIds.budgetSliderFinalDescription).text
                // Separators are read from CurrencyFormatConfig on each composition, so the text
                // input uses the same separators as that shared config.
                decimalSeparator = CurrencyFormatConfig.getDecimalSeparator().value
                thousandsSeparator = CurrencyFormatConfig.getNumberSeparator().value
                // Typed amounts are limited to two decimal places.
                maxDecimalDigits = 2
            }.build(),
            inputOptions = SliderInputOptionsBuilder().apply {
                editable = true
                formatted = true
                valueCurrencyStyle = budget.currencyStyleOfAmount()
                currencyTypeOf = budget.currencyTypeOf()
                digitSeparators = digitSeparators()
                // Pairs with the warningMessage set in the text input spec below.
                showWarningOnExceedMaxValue = true
            }.build(),
            callbacks = SliderCallbacksBuilder().apply {
                // Both callbacks are passed straight through, so validation results and final
                // values reach the caller without any handling here.
                onValidationError = validateTextInput
                onValueChangeFinished = onAmountChange
            }.build(),
            textInputInteractionSpec = TextInputInteractionSpecBuilder().apply {
                inputByKeyboard = true
                rulePlaceholder = StringLoader.getString(ResourceIds.budgetInputPlaceholder).text
                ruleErrorMessage = StringLoader.getString(ResourceIds.budgetInputRuleError).text
                warningMessage = StringLoader.getString(ResourceIds.budgetInputWarning).text
            }.build(),
            automation = "slider_budget",
            theme = theme,
        )

        FlamePelmeTor(
            data = PelmeTorData(
                label = StringLoader.getString(ResourceIds.budgetSaveButton).text
            ),
            decoration = ButtonDecoration(
                layout = ButtonLayout.Large(fullWidth = true),
                state = if (isValid) PelmeTorState.ENABLED else PelmeTorState.DISABLED
            ),
            interactions = PelmeTorInteraction(onClick = onClick),
            automation = "pelmeTor_save",
            theme = theme,
        )
    }
}
