/*
 * Builds the filter section of a search results list, stacked in a column: a header with the
 * formatted result count, a full-width divider, a wrapping row of filter chips, and a dashed
 * separator. Each FilterModel with a non-null state becomes one chip. The chip's look comes
 * straight from that state, and a click hands the model's own type to its onClick. The view holds
 * no selection state, so the caller must pass a new list to change what is shown.
 * containsActiveFilter lets callers check that same state for a given filter type.
 */
package com.calnono.one.globalsearch.ui.features.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.chip.FlameChipState
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import resources.R
import theme.FlameTheme
import app.chip.FlameChip
import app.chip.ChipAccessibilityBuilder
import app.chip.ChipDataBuilder
import app.chip.ChipDecorationBuilder
import app.chip.ChipInteractionBuilder

@Composable
fun FiltersView(
    flameTheme: FlameTheme,
    filters: List<FilterModel>,
    totalResults: Int
) {
    Column(
        modifier = Modifier
    ) {

        // The total is inserted into the count string as a number replacement, so for example a
        // totalResults of 12 fills that string's placeholder with 12.
        ResultsHeader(
            flameTheme,
            StringLoader.getString(
                R.string.app_global_search_result_list_filter_count,
                arrayOf(StringReplacement.number().withInt(totalResults))
            )
        )

        Divider(
            Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = flameTheme.colors().divider()
        )

        // FlowRow moves chips onto a new line when they run out of width, rather than clipping or
        // scrolling them.
        FlowRow {
            // Filters whose state is null produce nothing, not even the spacer, so null hides a
            // filter. Every shown chip, including the first, is preceded by a medium-width spacer.
            filters.forEach { filter ->
                filter.state?.let { chipState ->
                    Spacer(Modifier.width(flameTheme.spacing().medium))
                    FlameChip(
                        chipData = ChipDataBuilder().apply {
                            // The label is looked up from the model's text value.
                            text = StringLoader.getString(filter.text)
                        }.build(),
                        modifier = Modifier.padding(
                            top = FlameConfigState.theme.spacing().small,
                            bottom = FlameConfigState.theme.spacing().small,
                        ),
                        accessibility = ChipAccessibilityBuilder().apply {
                            // With the selected and unselected descriptions, accessibility
                            // services can announce the chip's current state as well as its label
                            // and filter role.
                            isSelectable = true
                            isClickable = true
                            contentDescription =
                                StringLoader.getString(filter.text).toString()
                            selectedDescription =
                                StringLoader.getString(R.string.app_accessibility_selected).toString()
                            unselectedDescription =
                                StringLoader.getString(R.string.app_accessibility_not_selected).toString()
                            roleDescription =
                                StringLoader.getString(R.string.app_accessibility_filter_chip).toString()
                        }.build(),
                        interaction = ChipInteractionBuilder().apply {
                            // The callback gets the model's own type, so one handler shared by all
                            // chips can tell which filter was tapped.
                            onClick = { filter.onClick(filter.type) }
                        }.build(),
                        decoration = ChipDecorationBuilder().apply {
                            // The state is taken only from the model, so a chip's look changes
                            // only when the caller rebuilds the list.
                            state = chipState
                        }.build(),
                        testTag = filter.testTag,
                    )
                }
            }
        }

        // Dashed separator line below the filters
        val lineColor = flameTheme.colors().divider()
        // The canvas is 1dp tall and inset by medium spacing on both sides, so the dashes don't
        // run edge to edge.
        Canvas(
            modifier = Modifier
                .padding(horizontal = flameTheme.spacing().medium)
                .fillMaxWidth()
                .height(1.dp)
        ) {
            // The dash pattern is 10px drawn and 15px gap, starting at phase 0, so a 250px-wide
            // canvas shows 10 dashes.
            drawLine(
                color = lineColor,
                start = Offset.Zero,
                end = Offset(size.width, 0f),
                strokeWidth = size.height,
                pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 15f), 0f)
            )
        }

    }
}

/**
 * This is true only when some filter of the given type has state ACTIVE. An empty list, or filters
 * whose state is null, give false.
 */
fun List<FilterModel>.containsActiveFilter(
    type: FilterType
) = any { it.type == type && it.state == FlameChipState.ACTIVE }
