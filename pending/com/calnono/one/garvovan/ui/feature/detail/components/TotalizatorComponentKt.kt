/*
 * Draws a totalizator card in a padded, full-width column from a chart item. The title gets a
 * capitalised first letter, and the screen-reader text joins the item's description with the
 * formatted amount. When constantSeries is given, the subtitle, the button text built from its
 * amount, the icon and the click action are all shown. Because each of these checks constantSeries
 * for null, they appear together or not at all.
 */
package com.calnono.one.garvovan.ui.feature.detail.components

import app.common.view.toAccessibilityCharSequence
import amounts.toComposeAmountText
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import card.renderTotalizatorCard
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import drawables.ResourceIds
import app.amount.format.AmountFormatter
import app.ui.wrapper.FlameImage
import strings.StringIds
import text.toAnnotatedAmount
import text.toAnnotatedString

@Composable
internal fun TotalizatorComponent(
    chartItem: ChartItemModel,
    constantSeries: AmountModel? = null,
    constantSeriesAction: (() -> Unit)? = null
) {
    Column(
        modifier =
        Modifier
            .padding(
                start = 16.dp,
                top = 8.dp,
                end = 16.dp
            )
            .fillMaxWidth()
    ) {
        renderTotalizatorCard(
            title = chartItem.totalizatorTitle.toString().replaceFirstChar { it.uppercase() }.toAnnotatedString(),
            amount = chartItem.amount.toComposeAmountText(typeScale = TypeScale.THREE_QUARTERS_SCALED).toAccessibilityCharSequence(),
            amountReadDescription =
            "${chartItem.contentDescription}, ${
            AmountFormatter.formatAmount(
                chartItem.amount
            )
            }",
            modifier =
            Modifier
                .weight(1f)
                .fillMaxWidth(),
            subCategory = StringLoader.getString(StringIds.totalizatorSubtitle).takeIf { constantSeries != null },
            buttonText =
            constantSeries?.let {
                // Only value and currency are copied into a new AmountModel.
                AmountModel(it.value, it.currency).toComposeAmountText().toAnnotatedAmount()
            },
            buttonIcon = FlameImage.Resource(ResourceIds.totalizatorButtonIcon).takeIf { constantSeries != null },
            onButtonClick = if (constantSeries != null) constantSeriesAction else null
        )
    }
}
