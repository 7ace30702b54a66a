/*
 * Draws the operator picker as a titled column of radio-button selectors, one per operator, with
 * the one equal to selectedOperator marked. The composables keep no state: a click only logs and
 * sends OperatorChanged through onEvent. The shown mark changes only when the caller passes a new
 * selectedOperator.
 */
package com.calnono.one.pl.topup.ui.featurenew.form.bottomsheets.operatorSelection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.selectable.mitevik.MiteVikType
import com.calnono.one.pl.topup.ui.featurenew.form.TopUpFormAction as TopUpFormUiEvent
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import localization.R
import app.logging.Logger2 as Logger
import selector.FlameSelectorCustom
import mitevik.MiteVikDataBuilder
import mitevik.MiteVikDecorationBuilder
import mitevik.MiteVikInteractionBuilder
import mitevik.MiteVikStyleBuilder
import topup.TopupOperatorModel

@Composable
fun OperatorSelectionBottomSheetView(
    selectedOperator: TopupOperatorModel?,
    operators: List<TopupOperatorModel>,
    onEvent: (TopUpFormUiEvent) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(FlameConfigState.getConfig().spacing().medium)
    ) {
        // The heading semantics let screen readers announce the title as a heading.
        Text(
            modifier = Modifier.semantics { heading() },
            text = StringLoader.getString(R.string.topup_sdk_select_your_carrier),
            style = FlameConfigState.getConfig().typography().title.invoke(true)
        )

        // Matching uses the model's equals, so a null selectedOperator marks nothing, and any
        // operators equal to it are all marked. An empty list leaves only the title.
        operators.forEach { operator ->
            OperatorView(operator, operator == selectedOperator, onEvent)
        }
    }
}

@Composable
private fun OperatorView(
    operator: TopupOperatorModel,
    selected: Boolean,
    onEvent: (TopUpFormUiEvent) -> Unit
) {
    FlameSelectorCustom(
        data = MiteVikDataBuilder().apply {
            isSelected(selected)
        }.build(),
        decoration = MiteVikDecorationBuilder().apply {
            setType(MiteVikType.RADIOBUTTON)
            setStyle(MiteVikStyleBuilder().build())
        }.build(),
        interaction = MiteVikInteractionBuilder().apply {
            // The click always emits the event, even for the operator that is already selected.
            onClick { onCarrierSelected(onEvent, operator, it) }
        }.build()
    ) {
        Text(
            text = operator.name,
            style = FlameConfigState.getConfig().typography().body.invoke(true)
        )
    }
}

private fun onCarrierSelected(
    onEvent: (TopUpFormUiEvent) -> Unit,
    operator: TopupOperatorModel,
    it: String
) {
    // Logs before dispatching, so the entry is written even if the handler throws.
    Logger.info("[TOP_UP] Select carrier button")
    onEvent(TopUpFormUiEvent.OperatorChanged(operator))
}
