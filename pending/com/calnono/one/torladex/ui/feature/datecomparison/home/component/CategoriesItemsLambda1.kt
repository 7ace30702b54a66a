/*
 * Draws one lazy list item by calling CategoriesItemsContent, skipping the work when the change
 * flags and the composer allow it, and wrapping the call in trace events when tracing is on.
 */
package com.calnono.one.torladex.ui.feature.datecomparison.home.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object CategoriesItemsLambda1 : (LazyItemScope, Composer, Int) -> Unit {
    fun `CategoriesItemsLambda$1`(`$this$LazyColumn`: LazyItemScope, composer: Composer, changed: Int) {
        // Skips the item when nothing changed and the composer allows skipping
        if ((changed and 0x11) == 16 && composer.skipping) {
            // For example, changed 16 gives 16 and 17 = 16, so a skipping composer jumps past this
            // group, while changed 17 or 0 does not match and the content runs.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // The key -1651728783 matches the one given to composableLambdaInstance for this
                // block in CategoriesItemsComposables, which ties these trace events to that
                // lambda.
                traceEventStart(
                    -1008979837, changed, -1,
                    "com.calnono.one.torladex.ui.feature.datecomparison.home.component.ComposableSingletons\$CategoriesItems_composeKt.lambda-1.<anonymous> (CategoriesItems.compose.kt:77)"
                )
            }
            CategoriesItemsContent(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Lets the object stand in as the Function3 block handed to composableLambdaInstance.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        `CategoriesItemsLambda$1`(scope, composer, changed)
    }
}
