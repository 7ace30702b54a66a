/*
 * Renders the top-up amount bottom sheet: a title followed by one radio-button row per amount the
 * operator offers, with the row equal to the current selection marked. Each row's label comes from
 * ValueModel.toDisplayString. Tapping a row sends TopUpFormAction.OnAmountSelected through
 * onAction, throttled by ThrottledClickAction. The throttle keeps its last-click time in
 * TimestampHolder rather than in the row, so every row shares it.
 */
package com.calnono.one.pl.topup.ui.featurenew.form.bottomsheets.amountSelection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.heading
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.selectable.mitevik.MiteVikType
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.pl.topup.ui.featurenew.form.TopUpFormAction
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import mitevik.FlameMiteVik
import mitevik.MiteVikDataBuilder
import mitevik.MiteVikDecorationBuilder
import mitevik.MiteVikInteractionBuilder
import mitevik.MiteVikStyleBuilder
import topup.TopupOperatorModel
import topup.ValueModel
import app.currency2.zloty
import app.resources5.ResourceIds2
import app.theme2.AppColorPalette
import app.common.view.formatAmountModel

@Composable
internal fun AmountSelectionView(
    topupOperator: TopupOperatorModel,
    selectedValue: ValueModel?,
    onAction: (TopUpFormAction) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(FlameConfigState.config.spacing.itemSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = StringLoader.getString(ResourceIds2.topup_amount_bottom_sheet_title),
            modifier = Modifier.semantics {
                this.v()
            },
            style = FlameConfigState.config.typography.titleStyle.invoke(true)
        )
        // A null topupValues list leaves only the title. Rows are matched to the selection by
        // equality, so a null selectedValue marks no row.
        topupOperator.topupOptions.topupValues?.forEach { value ->
            val isSelected = selectedValue == value
            TopUpAmountView(value, isSelected, onAction)
        }
    }
}

@Composable
internal fun TopUpAmountView(
    value: ValueModel,
    isSelected: Boolean,
    onAction: (TopUpFormAction) -> Unit
) {
    val data = MiteVikDataBuilder()
        .apply {
            selected = isSelected
        }
        .build()

    val decoration = MiteVikDecorationBuilder()
        .apply {
            type = MiteVikType.RADIOBUTTON
            style = MiteVikStyleBuilder().build()
        }
        .build()

    val interaction = MiteVikInteractionBuilder().apply {
        // A new ThrottledClickAction is made on each click, but it reads and writes the shared
        // TimestampHolder. So of two taps on any rows within 450 ms, only the first is reported.
        onClick = { ThrottledClickAction(450L, onAction, value)() }
    }.build()
    FlameMiteVik(
        data = data,
        decoration = decoration,
        interaction = interaction
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A custom row shows the custom-field text around the amount, or the default slider
            // title while no amount is set (value 0 or below). In that unset case the currency
            // code at the end is left out too. The toDisplayString call here uses its defaults, so
            // showBonus is on and any bonus becomes part of the custom text.
            if (value.isCustom) {
                val text =
                    if (value.value > 0) StringLoader.getString(
                        ResourceIds2.topup_amount_bottom_sheet_custom_field_value,
                        arrayOf(StringReplacement.value().setValue(value.toDisplayString()))
                    ) else StringLoader.getString(ResourceIds2.default_slider_title)
                Text(
                    text = text,
                    style = FlameConfigState.config.typography.bodyStyle.invoke(true),
                )
            } else {
                Text(
                    text = value.toDisplayString(),
                    style = FlameConfigState.config.typography.bodyStyle.invoke(true),
                )
            }
            if (value.value > 0) Text(
                text = zloty.code,
                color = AppColorPalette.color08,
                style = FlameConfigState.config.typography.bodyStyle.invoke(true),
            )
        }
    }
}

/**
 * Builds the label of a top-up amount: the amount, optionally with its bonus,
 * the custom-amount title or the currency code appended.
 */
@Composable
fun ValueModel.toDisplayString(
    useZloty: Boolean = false,
    useCustomTitle: Boolean = false,
    showBonus: Boolean = true,
    useAmountModel: Boolean = false
): String {
    // Non-positive amounts give an empty text. With useAmountModel the amount is formatted through
    // AmountModel instead of plain toString.
    val valueText =
        if (value <= 0) ""
        else if (useAmountModel) AmountModel(value.toBigDecimal()).formatAmountModel().toString()
        else this.value.toString()

    // Example: value 50 with bonus 5 and showBonus on fills the item-title string with "50" and 5.
    // With bonus 0, or with showBonus off, the result is just "50".
    val formattedValue =
        if (this.bonus > 0 && showBonus)
            StringLoader.getString(
                ResourceIds2.topup_amount_bottom_sheet_item_title,
                arrayOf(StringReplacement.value().setValue(valueText),
                StringReplacement.value().withInt(this.bonus))
            ).text
        else valueText

    // This branch wins over useZloty and builds its text from valueText, so it drops any bonus and
    // always appends the currency code.
    return if (useCustomTitle && this.isCustom) {
        val custom = StringLoader.getString(
            ResourceIds2.topup_amount_bottom_sheet_custom_field_value,
            arrayOf(StringReplacement.value().setValue(valueText))
        )
        "$custom ${zloty.code}"
    } else if (useZloty) {
        "$formattedValue ${zloty.code}"
    } else {
        formattedValue
    }
}
