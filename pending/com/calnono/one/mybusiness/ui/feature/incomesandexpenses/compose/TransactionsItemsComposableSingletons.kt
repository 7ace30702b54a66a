/*
 * Exposes six item-content lambdas, two state views and four text labels, through one public
 * object over the internal ones.
 */
package com.calnono.one.mybusiness.ui.feature.incomesandexpenses.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Shared item contents for the transactions list states.
object TransactionsItemsComposableSingletons {
    /**
     * Each val holds the same lambda instance as the matching render, read when this object is
     * first accessed.
     */
    val loadingItem: @Composable LazyItemScope.() -> Unit =
        LoadingItem.render

    val emptyItem: @Composable LazyItemScope.() -> Unit =
        EmptyItem.render

    val dataLabel: @Composable LazyItemScope.() -> Unit =
        DataLabel.render

    val loaderLabel: @Composable LazyItemScope.() -> Unit =
        LoaderLabel.render

    val emptyLabel: @Composable LazyItemScope.() -> Unit =
        EmptyLabel.render

    val errorLabel: @Composable LazyItemScope.() -> Unit =
        ErrorLabel.render
}
