/*
 * Renders the global history as a pull-to-refresh lazy list: an optional offer row, transaction
 * rows grouped under sticky date headers, a lite-info row, and then footer rows for loading, load
 * error or all loaded. Paging is driven by a derived flag that turns true when the last laid-out
 * row is visible. A keyed effect then calls loadMoreHistoryItems, but only when no footer state is
 * showing. All scroll helpers share the one remembered LazyListState.
 */
package com.calnono.one.pl.globalhistory.ui.main.view

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.heading
import MK.FlamePullRefreshBox
import app.history.ui.GlobalHistoryDateItem
import app.history.ui.GlobalHistoryItem
import app.history.ui.GlobalHistoryLiteInfoItem
import app.history.ui.GlobalHistoryTransactionItem
import app.lanvodex.RealTimeOffer
import app.resources5.ResourceIds2
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import theme.FlameTheme

@Composable
fun GlobalHistoryItemsListView(
    modifier: Modifier = Modifier,
    theme: FlameTheme,
    offer: RealTimeOffer?,
    onOfferClick: (offer: RealTimeOffer) -> Unit,
    items: List<GlobalHistoryItem>,
    showLoadingMoreItems: Boolean,
    showLoadingMoreItemsError: Boolean,
    showAllItemsLoadedInfo: Boolean,
    itemCount: Int,
    loadMoreHistoryItems: () -> Unit,
    onItemClick: (id: Long) -> Unit,
    isEnabled: Boolean,
    isRefreshing: Boolean,
    onRefresh: () -> Unit
) {
    val listState = rememberLazyListState()
    // derivedStateOf recomposes readers only when the boolean flips, not on every scroll frame.
    // remember keeps one derived state tied to the remembered listState.
    val lastItemVisibleState = remember {
        derivedStateOf { isLastItemVisible(listState) }
    }
    val scope = rememberCoroutineScope()

    ScrollToTopIfOfferAppears(offer, listState)

    // The effect below is keyed only on this flag, so a request fires when the flag turns true. If
    // it stays true after loading ends, no new request follows until it goes false and true again.
    val isLoadMoreRequested = lastItemVisibleState.value

    // Requests the next page once the end of the list is reached and nothing else is pending
    LaunchedEffect(isLoadMoreRequested) {
        if (isLoadMoreRequested &&
            !showLoadingMoreItems &&
            !showLoadingMoreItemsError &&
            !showAllItemsLoadedInfo) {
            loadMoreHistoryItems()
        }
    }

    val accessibilityText = StringLoader.getString(ResourceIds2.a11y_pull_to_refresh_v2)

    FlamePullRefreshBox(
        refreshing = isRefreshing,
        onRefresh = onRefresh,
        enabled = isEnabled,
        modifier = modifier
            .semantics {
                heading()
                contentDescription = accessibilityText.toString()
            }) {
        LazyColumn(
            modifier = it,
            state = listState,
        ) {
            offer?.let {
                // A fixed key keeps the offer as one stable row at index 0, which
                // ScrollToTopIfOfferAppears relies on.
                item(key = ListItemKey.OFFER) { OfferLazyItem(it, onOfferClick).RenderItem() }
            }

            // LazyColumn requires unique keys across all rows. Two transactions sharing lp, or two
            // date headers with the same date, would collide.
            items.forEach { item ->
                when (item) {
                    is GlobalHistoryTransactionItem -> item(
                        key = item.lp,
                        contentType = ListContentType.TRANSACTION
                    ) {
                        GlobalHistoryEntryLazyItem(
                            theme = theme,
                            item = item,
                            onItemClick = onItemClick
                        ).RenderItem()
                    }

                    is GlobalHistoryDateItem -> stickyHeader(
                        key = item.date,
                        contentType = ListContentType.DATE
                    ) {
                        TransactionItemContent(data = item).RenderItem()
                    }

                    is GlobalHistoryLiteInfoItem -> item(
                        key = ListItemKey.LITE_INFO,
                        contentType = ListContentType.LITE_INFO
                    ) {
                    }
                }
            }

            // Footer rows come after the history rows, so they count toward totalItemsCount, and
            // reaching the end means reaching the footer.
            if (showLoadingMoreItems) {
                addLoadingMoreItem(scope = this)
            }

            if (showLoadingMoreItemsError) {
                // Reading the derived state here captures its current value, which becomes the key
                // of the effect inside the error row.
                val isLoadMoreRequested = isLoadMoreRequested(lastItemVisibleState)
                item(key = ListItemKey.LOADING_MORE_ERROR) {
                    globalHistoryListInfoView(
                        theme = theme,
                        titleTextResId = ResourceIds2.common_pl_global_history_error_body,
                        buttonTextResId = ResourceIds2.common_pl_global_history_error_button,
                        onClick = loadMoreHistoryItems
                    )

                    // Restarts whenever the end-reached flag changes. When it becomes true while
                    // the error row exists, the list is pulled fully to that last row.
                    LaunchedEffect(isLoadMoreRequested) {
                        if (isLoadMoreRequested) {
                            scrollToLastItem(listState = listState)
                        }
                    }
                }
            }

            if (showAllItemsLoadedInfo) {
                allLoadedLazyItem(
                    scope = this,
                    theme = theme,
                    coroutineScope = scope,
                    listState = listState,
                    itemCount = itemCount
                )
            }
        }
    }
}

private fun isLoadMoreRequested(state: State<Boolean>) = state.value

private fun isLastItemVisible(listState: LazyListState): Boolean {
    // Compares the last visible index with the final index. For example, 20 rows with row 19
    // visible gives true. For an empty list, null never equals -1, so it gives false.
    return listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index == listState.layoutInfo.totalItemsCount - 1
}

private fun addLoadingMoreItem(scope: LazyListScope) {
    scope.item(key = ListItemKey.LOADING_MORE) {
    }
}

private fun allLoadedLazyItem(
    scope: LazyListScope,
    theme: FlameTheme,
    coroutineScope: CoroutineScope,
    listState: LazyListState,
    itemCount: Int
) {
    scope.item(key = ListItemKey.ALL_LOADED) {
        // The button launches in the composable's coroutine scope because animateScrollToItem
        // suspends. The chevron appears only from 10 items upward: 9 gives none, 10 gives one.
        globalHistoryListInfoView(
            theme = theme,
            buttonTextResId = ResourceIds2.common_pl_global_history_all_loaded_button,
            titleTextResId = ResourceIds2.common_pl_global_history_all_loaded_title,
            onClick = { coroutineScope.launch { listState.animateScrollToItem(0) } },
            hasChevron = itemCount >= 10
        )
    }
}

@Composable
private fun ScrollToTopIfOfferAppears(offerModel: RealTimeOffer?, listState: LazyListState) {
    LaunchedEffect(offerModel) {
        // Jumps only when the list sits exactly at index 1 with zero offset, which is where the
        // former top row lands after the offer row is inserted at index 0. A user scrolled further
        // down is not moved.
        if (offerModel != null && listState isScrolledToIndex 1) {
            listState.scrollToItem(0)
        }
    }
}

/**
 * takeIf skips lists of 0 or 1 rows, whose last index is -1 or 0, so nothing scrolls there.
 */
private suspend fun scrollToLastItem(listState: LazyListState) {
    (listState.layoutInfo.totalItemsCount - 1)
        .takeIf { it > 0 }
        ?.also {
            listState.scrollToItem(it)
        }
}

private infix fun LazyListState.isScrolledToIndex(index: Int): Boolean {
    // Both checks are needed: a matching index with a nonzero offset means the row is partly
    // scrolled past.
    return firstVisibleItemIndex == index && firstVisibleItemScrollOffset == 0
}
