/*
 * Renders the no-code payment details screen as one lazy column: the alias picker, then a row of
 * shortcut actions, then the payment history items. No user action is handled here; each is
 * forwarded through onAliasClick, onLoadMoreHistoryEntries or onEvent as a DetailsViewEvent. The
 * composable owns the list scroll state and a coroutine scope and passes both down, so the
 * history's scroll-to-top action moves this same list.
 */
package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.alias2.AliasDetails
import app.resources5.LocalizedStrings
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.details.view.NoCodePaymentAliases
import com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.details.view.NoCodePaymentShortcuts
import com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.details.view.noCodePaymentHistoryItems
import com.calnono.one.pl.ui.extension.isScrolledNearEnd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun NoCodePaymentDetailsView(
    state: NoCodePaymentDetailsViewState,
    stringResources: LocalizedStrings,
    onAliasClick: (AliasDetails) -> Unit,
    onLoadMoreHistoryEntries: () -> Unit,
    onEvent: (DetailsViewEvent) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    // remember keeps the derived state across recompositions, and derivedStateOf notifies readers
    // only when the near-end result flips, not on every scroll offset change.
    val isAlmostScrolledToBottom by remember { derivedStateOf { listState.isScrolledNearEnd(2) } }

    // Asks for the next history page once the list gets close to its end.
    LaunchedEffect(isAlmostScrolledToBottom) {
        // The effect restarts only when the flag changes, so the callback fires at most once per
        // change of the flag rather than on every recomposition while it stays true.
        if (isAlmostScrolledToBottom && state.history.isLoadedCompletely()) {
            onLoadMoreHistoryEntries()
        }
    }

    LazyColumn(
        modifier = Modifier.background(FlameConfigState.config.colors.background),
        state = listState,
        contentPadding = PaddingValues(top = 8.dp)
    ) {
        buildHistoryList(state, stringResources, onAliasClick, onEvent, coroutineScope, listState)
    }
}

private fun LazyListScope.buildHistoryList(
    state: NoCodePaymentDetailsViewState,
    stringResources: LocalizedStrings,
    onAliasClick: (AliasDetails) -> Unit,
    onEvent: (DetailsViewEvent) -> Unit,
    coroutineScope: CoroutineScope,
    listState: LazyListState
) {
    // The alias picker and the shortcuts are always the first two items, so history entries start
    // at index 2 and scrollToItem(0) brings the alias picker back into view.
    item {
        NoCodePaymentAliases(
            aliases = state.aliases,
            selectedAlias = state.selectedAlias,
            onAliasSelectionChange = onAliasClick
        )
    }
    item {
        NoCodePaymentShortcuts(
            onChangeName = { onEvent(DetailsViewEvent.ChangeNameClicked) },
            onChangeExpiry = { onEvent(DetailsViewEvent.ChangeExpiryDateClick) },
            onDelete = { onEvent(DetailsViewEvent.DeleteClick) }
        )
    }
    // The history helper adds its own items to this scope; scroll-to-top is launched in the
    // composable's scope because scrollToItem suspends and the click callback does not.
    noCodePaymentHistoryItems(
        history = state.history,
        stringResources = stringResources,
        onRetry = { onEvent(DetailsViewEvent.HistoryErrorRetryClick) },
        onScrollToTopClick = { coroutineScope.launch { listState.scrollToItem(0) } }
    )
}
