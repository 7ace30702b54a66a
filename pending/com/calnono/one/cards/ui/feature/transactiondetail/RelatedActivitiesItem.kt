/*
 * A lazy-list item that renders the related-activity list for a TransactionsListState. It takes
 * its string provider and time manager from the fragment, and it binds help taps and transaction
 * taps to the fragment's onRelatedActivityHelpClicked and onRelatedTransactionClicked.
 */
package com.calnono.one.cards.ui.feature.transactiondetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.calnono.one.cards.ui.feature.transactiondetail.compose.RelatedActivityList

internal class RelatedActivitiesItem(
    private val state: NewTelbeRexViewModel.TransactionsListState,
    private val fragment: NewTelbeRexFragment
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        renderRelatedActivities(p1)
    }

    @Composable
    private fun renderRelatedActivities(scope: LazyItemScope) {
        RelatedActivityList(
            state = state,
            stringProvider = fragment.getStringProvider(),
            timeManager = fragment.getTimeManager(),
            onRelatedActivityHelpClicked = RelatedActivityHelpFunction(fragment),
            onTransactionClicked = RelatedTransactionFunction(fragment)
        )
    }
}
