/*
 * Shows a chart of items inside a full-width, top-aligned column, or a 260 dp empty state when the
 * list is empty. The chart is a classic Android view hosted in Compose. The factory builds it once
 * and sets its click callback, accessibility descriptions and tag. Update runs on each
 * recomposition and pushes the mapped entries and the amount's value into the view. The
 * toChartEntries extension converts each item into the chart library's item type.
 */
package com.calnono.one.garvovan.ui.feature.detail.components

import accessibility.toAnnotatedString
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.chart.BarChartEntry
import app.chart.BarChartItem
import resources.ResourceIds
import components.barchart.BarChartView
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import emptystate.OneEmptyState

@Composable
fun ChartComponent(
    list: List<ChartItemExpandedModel>,
    model: AmountModel? = null,
    onPeriodClick: (CharSequence?) -> Unit
) {
    Column(
        Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (list.isNotEmpty()) {
            // Both the next and previous descriptions are loaded with the same integer, 5, as
            // their number replacement, then turned into annotated strings for the view.
            val nextButtonContentDescription = StringLoader.getString(
                ResourceIds.nextPeriodContentDescription,
                arrayOf(StringReplacement.number().withInt(5))
            ).toAnnotatedString()
            val prevButtonContentDescription = StringLoader.getString(
                ResourceIds.previousPeriodContentDescription,
                arrayOf(StringReplacement.number().withInt(5))
            )
                .toAnnotatedString()

            // Only update reruns when the list or model changes, so data and horizontalData follow
            // the latest inputs. Values assigned in factory stay as they were when the view was
            // first created.
            AndroidView(
                factory = {
                    BarChartView(context = it).apply {
                        // Forwards whatever period text the view reports, which may be null, to
                        // the caller.
                        periodClickAction = {
                            onPeriodClick(it)
                        }
                        prevPeriodButtonContentDescription = prevButtonContentDescription
                        nextPeriodButtonContentDescription = nextButtonContentDescription
                        setSuffixIdTag("merchantDetailChart")
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(weight = 1f),
                update = {
                    it.data = list.toChartEntries()
                    it.horizontalData = model?.value
                }
            )
        } else {
            // An empty but non-null list shows this placeholder in place of the chart.
            OneEmptyState(
                modifier = Modifier.height(260.dp),
                tagSuffix = "merchantDetailChart"
            )
        }
    }
}

/**
 * Builds one chart item per element, in the same order. The nested data fields fill the entry, and
 * style, selection, axis colour and maxEntry are passed through unchanged.
 */
private fun List<ChartItemExpandedModel>.toChartEntries() = this.map {
    BarChartItem(
        BarChartEntry(
            period = it.data.period,
            title = it.data.title,
            accessibilityDescription = it.data.contentDescription,
            amount = it.data.amount
        ),
        style = it.style,
        periodSelected = it.periodSelected,
        axisColor = it.axisColor,
        maxEntry = it.maxEntry
    )
}
