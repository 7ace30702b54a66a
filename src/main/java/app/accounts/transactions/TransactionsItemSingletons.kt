/*
 * Holds two shared lazy-list item content lambdas; each one renders nothing when it is invoked.
 */
package app.accounts.transactions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object TransactionsItemSingletons {

    // Item content that renders nothing
    val itemLambda1: @Composable (LazyItemScope.() -> Unit) = {}


    val itemLambda2: @Composable (LazyItemScope.() -> Unit) = {}
}
