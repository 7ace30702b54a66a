/*
 * Draws a loader as one lazy list item through renderLoaderPrimary, using the same skip check and
 * trace wrapping as CategoriesItemsLambda1.
 */
package com.calnono.one.torladex.ui.feature.datecomparison.home.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import loader.renderLoaderPrimary

internal object CategoriesItemsLambda2 : (LazyItemScope, Composer, Int) -> Unit {
    fun `CategoriesItemsLambda$2`(`$this$LazyColumn`: LazyItemScope, composer: Composer, changed: Int) {
        // Skips the item when nothing changed and the composer allows skipping
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1651728783, changed, -1,
                    "com.calnono.one.torladex.ui.feature.datecomparison.home.component.ComposableSingletons\$CategoriesItems_composeKt.lambda-2.<anonymous> (CategoriesItems.compose.kt:345)"
                )
            }
            // Every leading argument is null, 0, 0.0f or false, and the call passes 0 as its
            // changed flags instead of this item's own changed value.
            renderLoaderPrimary(null, 0, 0, null, null, null, 0, null, 0.0f, false, null, null, composer, 0, 0, 4095)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        `CategoriesItemsLambda$2`(scope, composer, changed)
    }
}
