/*
 * Renders the inbox as a lazy list of date headers and push items, and asks for the next page when
 * the user scrolls near the end. NotificationsListContent filters and dedupes the state's items
 * and derives a near-end flag from the scroll position. It passes that flag to HandlePagination,
 * whose effect calls loadPushNotification and restores any saved scroll position.
 */
package com.calnono.one.pl.galdator.ui.feature.main.newui.view

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.calnono.one.pl.galdator.ui.feature.main.GaldaTorMainViewModel
import com.calnono.one.pl.galdator.ui.feature.main.newui.GaldaTorItemEvent
import notification.inbox.DateHeaderItem
import notification.inbox.InboxItem
import notification.inbox.GaldaTorPushItem
import notifications.items.DateItem
import notifications.items.LoadingMoreItem
import inboxitems.NotificationItemStateful

@Composable
private fun HandlePagination(
    state: GaldaTorMainViewModel.State,
    lazyColumnListState: LazyListState,
    shouldStartPaginate: Boolean,
    loadPushNotification: () -> Unit,
    clearListState: () -> Unit
) {
    // Keyed on the flag, the effect restarts only when the flag flips, so staying near the end
    // triggers one load rather than one per frame.
    LaunchedEffect(shouldStartPaginate) {
        // While a load is running, nothing happens, the scroll restore included, until the flag
        // changes again.
        if (state.isLoadingMore || state.isLoading) return@LaunchedEffect

        if (shouldStartPaginate) loadPushNotification()

        // Restore a saved scroll position once, then drop it
        state.listState?.let {
            lazyColumnListState.scrollToItem(
                it.firstVisibleItemIndex,
                it.firstVisibleItemScrollOffset
            )
            clearListState()
        }
    }
}

@Composable
fun NotificationsListContent(
    state: GaldaTorMainViewModel.State,
    canPaginate: Boolean,
    loadPushNotification: () -> Unit,
    clearListState: () -> Unit,
    onAction: (GaldaTorItemEvent) -> Unit
) {
    val listState = rememberLazyListState()

    // derivedStateOf reruns the check on every scroll but recomposes only when the boolean result
    // changes.
    val shouldLoadMore by remember { derivedStateOf { listState.canPaginate(canPaginate) } }

    HandlePagination(state, listState, shouldLoadMore, loadPushNotification, clearListState)

    // Drops other item types and keeps the first item for each push id or date, because LazyColumn
    // rejects duplicate keys.
    val list = state.items.distinctItems()

    LazyColumn(state = listState) {
        items(
            count = list.size,
            key = { index -> list[index].key },
        ) { index ->
            when (val item = list[index]) {
                is DateHeaderItem -> DateItem(item)
                is GaldaTorPushItem -> NotificationItemStateful(item, listState, onAction)
            }
        }
        // The spinner row is not part of list but still counts in totalItemsCount, which moves the
        // near-end threshold by one.
        if (state.isLoadingMore) {
            item {
                LoadingMoreItem()
            }
        }
    }
}

// True when the last visible item is within three items of the end of the list
private fun LazyListState.canPaginate(canPaginate: Boolean): Boolean =
    if (canPaginate) {
        // With no visible items the fallback is below totalItemsCount - 3 for any count, so the
        // check stays false before the first layout.
        val lastVisibleItemIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -9
        // For example, with 20 items and a last visible index of 17, 17 >= 17 starts pagination.
        lastVisibleItemIndex >= layoutInfo.totalItemsCount - 3
    } else {
        false
    }

/**
 * Only the first two branches are reached from the list, since distinctItems filters out every
 * other type.
 */
private val InboxItem.key: String
    get() = when (this) {
        is GaldaTorPushItem -> pushId
        is DateHeaderItem -> date.toString()
        else -> "empty"
    }

private fun List<InboxItem>.distinctItems(): List<InboxItem> = this
    .filter { it is GaldaTorPushItem || it is DateHeaderItem }
    .distinctBy { (it as? GaldaTorPushItem)?.pushId ?: (it as? DateHeaderItem)?.date }
