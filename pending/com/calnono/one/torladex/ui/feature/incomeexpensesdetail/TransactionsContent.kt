/*
 * Renders the transactions in a LazyColumn whose items the fragment builds. It also turns scroll
 * state into a boolean, and each change of that boolean makes it ask the fragment to select a tab.
 */
package com.calnono.one.torladex.ui.feature.incomeexpensesdetail

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import com.calnono.flame.components.theme.config.FlameConfigState
import torladex.ui.TransactionsListItem

internal class TransactionsContent(
    private val fragment: TorlaDexIncomeExpensesDetailFragment,
    private val transactions: List<TransactionsListItem>
) {
    @Composable
    operator fun invoke() {
        renderTransactions()
    }

    @Composable
    private fun renderTransactions() {
        val listState: LazyListState = rememberLazyListState()
        val hasReachedThreshold = remember {
            // derivedStateOf recomputes on scroll changes but notifies readers only when the
            // boolean flips, not on every scroll frame.
            derivedStateOf {
                listState.a() && fragment.isBeyondThreshold(listState)
            }
        }
        // Reading value subscribes this composable, so a flip recomposes it and changes the effect
        // key.
        val shouldSelectTab = hasReachedThreshold.value
        // Runs on first composition and again after each flip, cancelling the previous run.
        LaunchedEffect(shouldSelectTab) {
            // The State is passed, not the captured boolean, so the fragment reads the value
            // current when it runs.
            fragment.selectTabIfNeeded(hasReachedThreshold)
        }
        // Lets the list join nested scrolling with a View-based parent.
        val nestedScrollConnection = rememberNestedScrollInteropConnection()
        val listModifier = Modifier.nestedScroll(nestedScrollConnection)
        // Rebuilt only when fragment or transactions change, so recompositions reuse the same
        // content lambda.
        val listContent: LazyListScope.() -> Unit = remember(fragment, transactions) {
            {
                fragment.transactionsLazyListScope(this, FlameConfigState.defaultConfig(), transactions)
            }
        }

        LazyColumn(
            modifier = listModifier,
            state = listState,
            content = listContent
        )
    }
}
