/*
 * Renders the filter section for expense and income lists: a title above a three-option segmented
 * control. The selection is read from and written to a MutableIntState owned by the caller, so the
 * caller sees each tap and controls which option is highlighted. Indices follow the order of the
 * item list: 0 is all, 1 is out, 2 is in.
 */
package ui.expenseincome

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.heading
import app.resources.ResourceIds
import accessibility.automationTag
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.tab.SegmentedControl
import com.calnono.flame.components.view.tab.SegmentedControlItem
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import theme.FlameTheme

@Composable
fun ExpenseIncomeFilterTab(
    modifier: Modifier = Modifier,
    theme: FlameTheme = FlameConfigState.config,
    selectedIndex: MutableIntState,
    invisibleToUser: Boolean = false,
    tag: String = "expenseIncomeText",
    segmentedControlTag: String = "expenseIncomeTabs"
) {
    // The list is rebuilt on every recomposition. Its order fixes the index each option writes to
    // selectedIndex, so reordering the items changes what the stored values mean.
    val segmentedItems = listOf(
        SegmentedControlItem(title = StringLoader.getString(ResourceIds.filtersAll), testTag = "segmentedControl_filters_all"),
        SegmentedControlItem(title = StringLoader.getString(ResourceIds.filtersOut), testTag = "segmentedControl_filters_out"),
        SegmentedControlItem(title = StringLoader.getString(ResourceIds.filtersIn), testTag = "segmentedControl_filters_in")
    )

    Column(modifier = modifier) {
        // Heading semantics are added only when invisibleToUser is true; otherwise the empty
        // Modifier leaves the chain unchanged.
        Text(
            text = StringLoader.getString(ResourceIds.filtersTitle),
            modifier = Modifier
                .padding(bottom = theme.spacing.bottomSpacing)
                .automationTag(tag)
                .then(
                    if (invisibleToUser) Modifier.semantics { heading() }
                    else Modifier
                ),
            style = theme.typography.sectionTitle(true)
        )

        // These reload the same resource ids as the items to build one spoken description, with
        // the labels joined by single spaces.
        val allLabel = StringLoader.getString(ResourceIds.filtersAll)
        val outLabel = StringLoader.getString(ResourceIds.filtersOut)
        val inLabel = StringLoader.getString(ResourceIds.filtersIn)

        // A tap stores its index directly in selectedIndex, and the new value comes back through
        // selected on the next recomposition.
        SegmentedControl(
            items = segmentedItems,
            selected = selectedIndex.intValue,
            onSelectedChange = { selectedIndex.intValue = it },
            // All option labels read out together
            contentDescription = "$allLabel $outLabel $inLabel",
            tagSelected = true,
            testTag = segmentedControlTag,
            fullWidth = true
        )
    }
}
