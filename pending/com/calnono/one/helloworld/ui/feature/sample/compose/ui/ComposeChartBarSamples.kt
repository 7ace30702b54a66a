/*
 * Feeds a fixed list of seven monthly chart bars, December through June, into the chart bar
 * preview that accepts items. A private builder creates the list, and every bar shares one pair of
 * legend entries and the same value arguments. The bars therefore differ only in their texts,
 * optional icon and tag. Those range from a single word to text long enough to wrap.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.calnono.flame.components.view.v2.text.tag.TagType2 as TagType
import com.calnono.one.ui.compose.chartbar.ChartBarItemData
import com.calnono.one.ui.compose.chartbar.ChartBarLegendItemModel
import com.calnono.one.ui.compose.chartbar.ChartBarPreviewWithItems
import com.calnono.one.ui.compose.chartbar.ChartBarStyleType
import com.calnono.one.ui.compose.chartbar.ChartBarTagModel
import com.calnono.one.ui.compose.chartbar.chartBarValues
import app.ui.wrapper.FlameImage
import resources.DrawableIds

@Composable
fun ComposeChartBarSamples() {
    // sampleChartBarItems is called straight from the composable without remember, so a new list
    // is built each time this body recomposes.
    ChartBarPreviewWithItems(
        items = sampleChartBarItems()
    )
}

/**
 * Every item passes 400, 0 and the same legendItems to chartBarValues, so a change to the bar
 * values must be repeated in all seven entries.
 */
private fun sampleChartBarItems(): List<ChartBarItemData> {

    // Both legend entries use the same color and differ only in style type, SOLID against LINED,
    // so only the pattern tells them apart.
    val legendItems = listOf(
        ChartBarLegendItemModel(
            label = "Capital",
            color = Color(0xFF127277),
            type = ChartBarStyleType.SOLID
        ),
        ChartBarLegendItemModel(
            label = "Interest and commissions",
            color = Color(0xFF127277),
            type = ChartBarStyleType.LINED
        )
    )
    // Only the December and March items set an icon; the others leave it to the ChartBarItemData
    // default. Captions mix a short line, a date string and a long multi-line text. Tags run from
    // one word to long sentences, so the list covers both compact and crowded layouts.
    return listOf(
        ChartBarItemData(
            value = "Dec",
            label = "December",
            headlineText = "Headline text 1",
            captionText = "Caption text",
            values = chartBarValues(
                400,
                0,
                legendItems
            ),
            icon = FlameImage.Resource(DrawableIds.chartIcon),
            tag = ChartBarTagModel("Tag", TagType.Info)
        ),
        ChartBarItemData(
            value = "Jan",
            label = "January",
            headlineText = "Headline text 2",
            captionText = "Extra large title text developed into multiple lines of content",
            values = chartBarValues(
                400,
                0,
                legendItems
            ),
            tag = ChartBarTagModel("Scheduled", TagType.Info)
        ),
        ChartBarItemData(
            value = "Feb",
            label = "February",
            headlineText = "Headline text 3",
            captionText = "23/06/2023",
            values = chartBarValues(
                400,
                0,
                legendItems
            ),
            tag = ChartBarTagModel("Tag with very long text that does not fit", TagType.Info)
        ),
        ChartBarItemData(
            value = "Mar",
            label = "March",
            headlineText = "Extra large title text developed in two lines 4",
            captionText = "Extra large title text developed into multiple lines of content",
            values = chartBarValues(
                400,
                0,
                legendItems
            ),
            icon = FlameImage.Resource(DrawableIds.chartIcon),
            tag = ChartBarTagModel("Tag with extra long text", TagType.Info)
        ),
        ChartBarItemData(
            value = "Apr",
            label = "April",
            headlineText = "Extra large title text developed in two lines 5",
            captionText = "23/06/2023",
            values = chartBarValues(
                400,
                0,
                legendItems
            ),
            tag = ChartBarTagModel("Tag with very long text that does not fit", TagType.Info)
        ),
        ChartBarItemData(
            value = "May",
            label = "May",
            headlineText = "Extra large title text developed in two lines 5",
            captionText = "23/06/2023",
            values = chartBarValues(
                400,
                0,
                legendItems
            ),
            tag = ChartBarTagModel("Tag with very long text that does not fit", TagType.Info)
        ),
        ChartBarItemData(
            value = "Jun",
            label = "June",
            headlineText = "Extra large title text developed in two lines 5",
            captionText = "23/06/2023",
            values = chartBarValues(
                400,
                0,
                legendItems
            ),
            tag = ChartBarTagModel("Tag with very long text that does not fit", TagType.Info)
        )
    )
}
