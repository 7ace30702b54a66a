/*
 * Holds one composable lambda instance, created when the object is first initialized, that wraps
 * IncomeExpensesItemsLambda1 under a fixed key with tracking off for use as lazy list item
 * content.
 */
package com.calnono.one.torladex.ui.feature.datecomparison.home.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object IncomeExpensesItemsComposables {
    @Suppress("UNCHECKED_CAST")
    val `IncomeExpensesItemsLambda-1`: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        key = -2008518219,
        tracked = false,
        block = IncomeExpensesItemsLambda1
    ) as Function3<LazyItemScope, Composer, Int, Unit>
}
