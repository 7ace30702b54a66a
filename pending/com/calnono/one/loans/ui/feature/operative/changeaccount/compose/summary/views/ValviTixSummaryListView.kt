/*
 * Shows the change-account summary as a themed summary list. ValviTixSummaryListView asks its
 * state for the rows and passes them, with the same theme, to FlameSummaryList. The state
 * extension builds four items in a fixed order, each pairing a localized label with one of the
 * state's row values.
 */
package com.calnono.one.loans.ui.feature.operative.changeaccount.compose.summary.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.list.summarylist.FlameSummaryList
import com.calnono.flame.components.view.v2.list.summarylist.SummaryItem
import com.calnono.one.loans.ui.feature.operative.changeaccount.compose.summary.ValviTixSummaryState
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import resources.ResourceIds
import summaryviews.loansOperativeSummaryItem
import theme.FlameTheme

@Composable
fun ValviTixSummaryListView(
    state: ValviTixSummaryState,
    modifier: Modifier = Modifier,
    theme: FlameTheme = FlameConfigState.getConfig()
) {
    FlameSummaryList(
        summaryItems = state.getFlameOperativeSummaryItems(theme),
        modifier = modifier,
        theme = theme
    )
}

@Composable
fun ValviTixSummaryState.getFlameOperativeSummaryItems(theme: FlameTheme): List<SummaryItem> {
    // The order of the add calls is the display order, first row to fourth. Every row is added
    // whatever its value, so the list always has four entries.
    return buildList {
        add(
            loansOperativeSummaryItem(
                label = StringLoader.getString(ResourceIds.summaryFirstRowLabel),
                value = firstRowValue,
                theme = theme
            )
        )
        add(
            loansOperativeSummaryItem(
                label = StringLoader.getString(ResourceIds.summarySecondRowLabel),
                value = secondRowValue,
                theme = theme
            )
        )
        add(
            loansOperativeSummaryItem(
                label = StringLoader.getString(ResourceIds.summaryThirdRowLabel),
                value = thirdRowValue,
                theme = theme
            )
        )
        add(
            loansOperativeSummaryItem(
                label = StringLoader.getString(ResourceIds.summaryFourthRowLabel),
                value = fourthRowValue,
                theme = theme
            )
        )
    }
}
