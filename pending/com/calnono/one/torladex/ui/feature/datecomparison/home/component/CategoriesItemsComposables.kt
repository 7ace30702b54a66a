/*
 * Builds two composable lambda instances once, when the object is first initialized. Each wraps
 * one item object under a fixed key with tracking off, and is cast to a Function3 over
 * LazyItemScope so it can serve as lazy list item content.
 */
package com.calnono.one.torladex.ui.feature.datecomparison.home.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object CategoriesItemsComposables {
    @Suppress("UNCHECKED_CAST")
    val `CategoriesItemsLambda-1`: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        key = -1008979837,
        tracked = false,
        block = CategoriesItemsLambda1
    ) as Function3<LazyItemScope, Composer, Int, Unit>

    @Suppress("UNCHECKED_CAST")
    val `CategoriesItemsLambda-2`: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        key = -1651728783,
        tracked = false,
        block = CategoriesItemsLambda2
    ) as Function3<LazyItemScope, Composer, Int, Unit>
}
