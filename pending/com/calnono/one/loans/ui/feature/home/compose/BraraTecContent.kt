/*
 * Draws the applied loan filters as removable chips, and adds a centred clear-all action link when
 * more than one filter is applied. Only entries that are FilterLabel get a chip, but every entry
 * counts toward the clear-all size check. Every tap goes to the view's filterHandler. A chip
 * passes its own entry, and the clear-all link passes FilterEntry.Empty. The composable reads
 * filterItem.filters directly, so what is shown changes only when the filters held by filterItem
 * change.
 */
package com.calnono.one.loans.ui.feature.home.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.chip.ChipAccessibilityBuilder
import app.chip.ChipDataBuilder
import app.chip.ChipDecorationBuilder
import app.chip.ChipInteractionBuilder
import chip.FlameChip
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.flame.components.view.v2.chip.FlameChipState
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import filteritems.FilterEntry
import filteritems.FilterLabel
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import app.loan.transactions.LoanTransactionFilterItemCompose
import resources.ResourceIds
import app.common.view.toStringOrEmpty
import accessibility.plainToAnnotatedString

internal class BraraTecContent(
    private val filterItem: LoanTransactionFilterItemCompose,
    private val view: LoansHomeView
) {

    @Composable
    fun ColumnScope.renderFilters() {
        val theme = view.flameTheme
        // Entries that are not FilterLabel are skipped here but still counted below. For example,
        // one label and one other entry give no second chip, yet size 2 still shows the clear-all
        // link.
        filterItem.filters.forEach {
            if (it is FilterLabel) {
                FlameChip(
                    text = ChipDataBuilder().apply {
                        text = it.content.toStringOrEmpty().plainToAnnotatedString()
                    }.build(),
                    modifier = Modifier.padding(theme.spacing.medium),
                    accessibility = ChipAccessibilityBuilder().apply {
                        // Joining the delete-filter resource text and the filter content with a
                        // space lets screen readers announce which filter the chip removes.
                        contentDescription = StringLoader.getString(
                            ResourceIds.deleteFilterLabel
                        ).toString() + " " + it.content.toStringOrEmpty()
                        isButton = true
                        isClickable = true
                    }.build(),
                    interaction = ChipInteractionBuilder().apply {
                        // The lambda captures this iteration's entry, so each chip reports its own
                        // filter rather than the last one looped over.
                        onClick = { onFilterRemoved(view, it) }
                    }.build(),
                    decoration = ChipDecorationBuilder().apply {
                        isRemovable = true
                        state = FlameChipState.ACTIVE
                    }.build(),
                    testTag = "loansHome_delete" + view.filterTestTag(it) + "FilterButton",
                    theme = theme
                )
            }
        }
        // A clear-all action is only offered when more than one filter is applied
        if (filterItem.filters.size > 1) {
            FlameActionLink(
                data = ActionLinkDataBuilder().apply {
                    text = StringLoader.getString(ResourceIds.deleteAllFiltersText)
                    icon = ActionLinkIconBuilder().apply {
                        image = FlameImage.Resource(IconKeys.deleteAll)
                        position = IconPosition.RIGHT
                    }.build()
                }.build(),
                modifier = Modifier.align(Alignment.CenterHorizontally)
                    .padding(theme.spacing.medium, theme.spacing.medium),
                accessibility = ActionLinkAccessibilityBuilder().apply {
                    contentDescription = StringLoader.getString(
                        ResourceIds.deleteAllFiltersDescription
                    ).toString()
                    isButton = true
                }.build(),
                interaction = ActionLinkInteractionBuilder().apply {
                    onClick = { onDeleteAllFilters(view) }
                }.build(),
                testTag = "loansHome_deleteAllFiltersButton",
                theme = theme
            )

        }
    }

    /**
     * Clearing all goes through the same handler as single removal, with FilterEntry.Empty as the
     * marker that tells the two apart.
     */
    private fun onDeleteAllFilters(view: LoansHomeView) {
        view.filterHandler(FilterEntry.Empty)
    }

    /**
     * Passes the tapped entry to the handler unchanged and alters no local list. The chip
     * disappears only once the filters change upstream.
     */
    private fun onFilterRemoved(view: LoansHomeView, filter: FilterEntry) {
        view.filterHandler(filter)
    }

}
