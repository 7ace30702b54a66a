package com.calnono.one.rallatix.ui.feature.home

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.flame.components.view.v2.loader.FlameSmallLoader
import com.calnono.flame.components.view.v2.loader.SmallLoaderData
import com.calnono.flame.components.view.v2.loader.SmallLoaderDecoration
import com.calnono.flame.components.view.v2.loader.SmallLoaderSize
import com.calnono.one.rallatix.ui.feature.home.compose.FiltersView
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import resources.ResourceIds
import theme.FlameTheme

/**
 * Draws the home content from the fragment's view model state. State is collected with
 * collectAsStateWithLifecycle, so it is read fresh on each recomposition and collection pauses
 * while the lifecycle is below STARTED.
 */
class RallaTixHomeContentRenderer(private val fragment: RallaTixHomeFragment) {

    /**
     * Renders the main content of the Saving Products home screen.
     *
     * This function handles the logic for showing:
     * 1. Filter chips (if filters are available).
     * 2. A loading indicator (if data is being fetched).
     * 3. The list of transactions (if data is available).
     * 4. An error message (if loading fails).
     * 5. An empty state view (if no transactions exist).
     */
    @Composable
    fun renderContent(theme: FlameTheme) {
        // Collect the current state of the view model as a Compose state
        val transactionsState by fragment.homeViewModel.transactionsState.collectAsStateWithLifecycle()

        // Generate the filter data (chips) based on the current filter selection
        val filterItem = fragment.transactionFilter(transactionsState.filter)

        // The branch order sets the priority. Loading hides any list or error, and a non-empty
        // list hides the error flag. The empty state shows only when no other branch applies. The
        // filters sit outside that chain, so they stay visible in every state.
        Column {
            // 1. Filters Section (displayed only if there are available filters)
            if (filterItem.filters.isNotEmpty()) {
                // Draw a dashed line separator above the filters
                val pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 5f), 0f)
                // This is a full-width separator 1.dp tall. Its dash pattern is 10 px drawn then 5
                // px of gap, starting at phase 0.
                Canvas(modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)) {
                    drawBackground(theme, pathEffect)
                }
                // Display the actual filter chips view
                FiltersView(theme, filterItem, fragment::onFilterEntryClicked)
            }

            // 2. Loading State
            if (transactionsState.isLoading) {
                // Show a loader while the transactions are loading
                FlameSmallLoader(
                    modifier = Modifier
                        .padding(top = theme.spacing.top)
                        .fillMaxSize(),
                    data = SmallLoaderData(
                        title = StringLoader.getString(ResourceIds.saving_products_title_loading_transactions),
                        label = StringLoader.getString(ResourceIds.saving_products_message_loading_transactions)
                    ),
                    decoration = SmallLoaderDecoration(size = SmallLoaderSize.SECONDARY_MEDIUM)
                )
            }
            // 3. Success State (Transactions available)
            else if (transactionsState.transactions.isNotEmpty()) {
                // Delegate rendering of the transactions list
                fragment.renderTransactionsList(
                    theme = theme,
                    transactions = transactionsState.transactions,
                    isLoadingNextPage = transactionsState.isLoadingNextPage
                )
            }
            // 4. Error State
            else if (transactionsState.showError) {
                // Show a generic error alert if fetching failed and no data was available
                FlameAlert(
                    data = AlertDataBuilder().apply {
                        // The text is set inside apply, before build(), so the built alert carries
                        // the error message.
                        text = StringLoader.getString(ResourceIds.saving_products_message_error)
                    }.build(),
                    modifier = Modifier.padding(horizontal = theme.spacing.top),
                    decoration = AlertDecoration.Error
                )
            }
            // 5. Empty State
            else if (transactionsState.transactions.isEmpty()) {
                // Show the empty state for the current filter
                fragment.renderEmptyState(transactionsState.filter)
            }
        }
    }

    /**
     * Draw block of the dashed separator above the filters.
     */
    private fun DrawScope.drawBackground(
        theme: FlameTheme,
        pathEffect: PathEffect
    ) {
    }

}
