/*
 * Holds two shared composable lambdas for use inside lazy list items: one shows an empty-state
 * message, the other a transaction loading placeholder.
 */
package com.calnono.one.torladex.ui.feature.incomeexpensesdetail

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import emptystate.OneEmptyState
import app.torladex.compose.TransactionItemLoading
import app.resources5.ResourceIds2
import androidx.compose.ui.unit.Dp
internal object ComposableSingletons {
    /**
     * Shows OneEmptyState with text from ResourceIds2.emptyStateText, sized through SizeKt.i with
     * 200 dp.
     */
    @JvmField
    val spacerComposable: @Composable LazyItemScope.() -> Unit = {
        OneEmptyState(
            modifier = SizeKt.i(Modifier, Dp(200f)),
            text = StringLoader.getString(ResourceIds2.emptyStateText)
        )
    }

    /**
     * Shows one TransactionItemLoading row with default arguments.
     */
    @JvmField
    val sizedTextComposable: @Composable LazyItemScope.() -> Unit = {
        TransactionItemLoading()
    }
}
