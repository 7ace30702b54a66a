/*
 * Draws an empty state as one lazy list item, showing the title and description ids from
 * ResourceIds2, with the same skip check and trace wrapping as the category item objects.
 */
package com.calnono.one.torladex.ui.feature.datecomparison.home.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import emptystate.OneEmptyState
import app.resources5.ResourceIds2

internal object IncomeExpensesItemsLambda1 : (LazyItemScope, Composer, Int) -> Unit {
    fun `IncomeExpensesItemsLambda$1`(`$this$LazyColumn`: LazyItemScope, composer: Composer, changed: Int) {
        // Skips the item when nothing changed and the composer allows skipping
        if ((changed and 0x11) == 16 && composer.skipping) {
            // When skipping, the empty state is not drawn again and the composer keeps what it
            // already holds for this group.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -2008518219, changed, -1,
                    "com.calnono.one.torladex.ui.feature.datecomparison.home.component.ComposableSingletons\$IncomeExpensesItems_composeKt.lambda-1.<anonymous> (IncomeExpensesItems.compose.kt:144)"
                )
            }
            // Only the title and description are given; the other arguments are null or 0, and the
            // call passes 0 as its changed flags.
            OneEmptyState(
                null, null, ResourceIds2.emptyStateTitle, ResourceIds2.emptyStateDescription,
                null, 0, null, composer, 0, 115
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        `IncomeExpensesItemsLambda$1`(scope, composer, changed)
    }
}
