/*
 * Decides what the chart area shows. A null list shows an unavailable message. A non-null list
 * shows the chart followed by a totalizator, unless hideTotalizator is true, in which case nothing
 * is drawn.
 */
package com.calnono.one.garvovan.ui.feature.detail.components

import androidx.compose.runtime.Composable
import com.calnono.one.domain.common.extension.negateAmount
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import infomessage.InfoMessage
import resources.ResourceIds

@Composable
fun ChartSection(
    list: List<ChartItemExpandedModel>?,
    hideTotalizator: Boolean,
    model: AmountModel?,
    onTotalizatorClick: (() -> Unit)? = null,
    onPeriodClick: ((CharSequence?) -> Unit)? = null
) {
    // The elvis operator only triggers for a null list, because this let block always returns
    // Unit, which is non-null.
    list?.let {
        if (hideTotalizator.not()) {
            ChartComponent(list, model) { onPeriodClick?.invoke(it) }
            // Uses the first selected item and negates its amount and the model's amount. If no
            // item is selected, no totalizator appears.
            list.firstOrNull { it.periodSelected }?.data
                ?.let { it.copy(amount = it.amount.negateAmount()) }
                ?.let { totalizator ->
                    TotalizatorComponent(
                        data = totalizator,
                        model?.negateAmount(),
                        onTotalizatorClick
                    )
                }
        }
    } ?: InfoMessage(
        // Without chart data a message is shown instead
        text = StringLoader.getString(resId = ResourceIds.chartUnavailableMessage),
        tagSuffix = "merchantDetailChart"
    )
}
