/*
 * Renders a favourite's detail screen as a full-size white column: a scrollable list of detail
 * entries above a footer with edit and delete actions. The list's scroll state is created once and
 * shared, so the footer's elevation follows how the list is scrolled. The list extension maps each
 * entry type to its own view.
 */
package com.calnono.one.sendmoneyone.ui.feature.favourites.detail.component

import app.favourites2.FavouriteDetailInfo
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.sendmoneyone.ui.feature.common.compose.SendMoneyDetailAccountView
import theme.FlameTheme

@Composable
fun SendMoneyOneFavouriteDetailView(
    theme: FlameTheme,
    favourites: List<FavouriteDetailInfo>,
    onEditClick: (() -> Unit)? = null,
    onDeleteClick: (() -> Unit)? = null,
    isDeleteEnabled: Boolean = true
) {
    // Hoisted here rather than left inside the list so the footer can read the scroll position; it
    // is remembered across recompositions.
    val state = rememberLazyListState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the list all height the footer leaves, keeping the footer at the
        // bottom; an empty favourites list still shows the footer.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(top = FlameConfigState.config.spacing.medium),
            state = state,
            contentPadding = PaddingValues(horizontal = FlameConfigState.config.spacing.medium),
        ) { addFavouriteItems(favourites) }
        // The edit and delete callbacks are passed through unchanged, including when they are
        // null.
        FavouriteDetailFooterButtonsView(
            theme = theme,
            onDeleteClick = onDeleteClick,
            onEditClick = onEditClick,
            // The footer is elevated while more content lies below and the list is at rest
            hasElevation = !state.isScrollInProgress && state.canScrollForward,
            isDeleteEnabled = isDeleteEnabled
        )
    }
}

/**
 * Adds one list item per entry, looked up by index, so the order of favourites is the on-screen
 * order.
 */
private fun LazyListScope.addFavouriteItems(
    favourites: List<FavouriteDetailInfo>
) {
    // Each entry's type picks its view; for example, an account entry at index 0 is drawn by
    // SendMoneyDetailAccountView.
    items(
        count = favourites.size,
        itemContent = { index ->
            when (val item = favourites[index]) {
                is FavouriteDetailInfo.FavouriteDetailAccountInfo -> SendMoneyDetailAccountView(item)
                is FavouriteDetailInfo.FavouriteDetailAvatarInfo -> FavouriteDetailAvatarView(item)
                is FavouriteDetailInfo.FavouriteHolderInfo -> FavouriteDetailHolderView(item)
                is FavouriteDetailInfo.FavouriteDetailLabelInfo -> FavouriteDetailLabelView(item)
                is FavouriteDetailInfo.FavouriteDetailLabelListInfo -> FavouriteDetailLabelListView(
                    item
                )
            }
        }
    )
}
