/*
 * Lays out the transaction detail screen as a Compose Scaffold. The floating action button slot
 * holds a help entry, and the content is a LazyColumn of sections built from view model states
 * passed to the constructor. renderScaffold is the entry point and calls the two private
 * renderers. Sections always appear in a fixed order: carousel, banner, shortcuts, summary,
 * detail, transaction list, related activities. Some of them appear only when their data is
 * present or when a flag on the fragment's offer repository is on.
 */
package com.calnono.one.cards.ui.feature.transactiondetail

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.FabPosition as s_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnono.one.cards.ui.feature.transactiondetail.compose.TelbeRexList
import com.calnono.one.domain.common.navigation.NavigationOption
import theme.FlameTheme

class ContentScaffold(
    private val theme: FlameTheme,
    private val fragment: NewTelbeRexFragment,
    private val floatingButtonState: NewTelbeRexViewModel.FloatingButtonState,
    private val isLoading: State<Boolean>,
    private val listState: LazyListState,
    private val carouselState: NewTelbeRexViewModel.CarouselState,
    private val easyPayOptionsState: NewTelbeRexViewModel.EasyPayOptionsState,
    private val detailState: NewTelbeRexViewModel.DetailState,
    private val gartaZaState: NewTelbeRexViewModel.GartaZaState,
    private val navigationOptions: List<NavigationOption>,
    private val transactionsListState: NewTelbeRexViewModel.TransactionsListState
) {

    @Composable
    fun renderScaffold() {
        val containerColor = theme.getColor().getBackground()
        Scaffold(
            floatingActionButton = { renderBody() },
            floatingActionButtonPosition = s_2.a.a(),
            containerColor = containerColor,
            contentWindowInsets = WindowInsets(0.dp, 0.dp, 0.dp, 0.dp)
        ) { paddingValues -> renderLazyList(paddingValues) }
    }

    @Composable
    private fun renderBody() {
        // The fragment's help config picks which help entry is drawn, and only the bubble variant
        // receives the loading flag.
        if (fragment.helpConfig.isHelpBubbleEnabled()) {
            fragment.renderLordaTixEntry(isLoading.value)
        } else {
            fragment.renderClassicHelpEntry(floatingButtonState)
        }
    }

    @Composable
    private fun renderLazyList(paddingValues: PaddingValues) {

        val contentPadding = PaddingValues(bottom = theme.getSpacing().getBottomPadding())

        // animateContentSize animates the list's height when conditional sections appear or
        // disappear.
        val lazyModifier = SizeKt.f(Modifier.padding(paddingValues), 0f, 1, null).animateContentSize()

        LazyColumn(
            modifier = lazyModifier,
            state = listState,
            contentPadding = contentPadding
        ) {
            // orEmpty turns a null transactionList into an empty list, so a null list and an empty
            // list both leave out the carousel item.
            carouselState.let { state ->
                val transactions = state.transactionList
                    ?.toList()
                    .orEmpty()
                if (transactions.isNotEmpty()) {
                    item { renderCarousel(theme, fragment, transactions, easyPayOptionsState, detailState) }
                }
            }

            // The banner item is added only when an offer exists.
            gartaZaState.offer?.let { offer ->
                item { renderBanner(offer, fragment, theme) }
            }

            item { renderShortcuts(theme, navigationOptions, fragment) }

            // These repository flags are checked again each time the list content is rebuilt, so a
            // changed flag adds or removes its section.
            if (fragment.getOfferRepository().isSummaryEnabled()) {
                item { renderSummary(fragment, easyPayOptionsState) }
            }

            if (fragment.getOfferRepository().isDetailEnabled()) {
                item { renderDetail(fragment, detailState) }
            }

            // The transaction list item is always added, whatever the flags are.
            item {
                TelbeRexList(
                    detailState,
                    fragment.getTransactionRepository(),
                    fragment.getOfferRepository()
                )
            }

            if (fragment.getOfferRepository().isRelatedActivitiesEnabled()) {
                item { renderRelatedActivities(transactionsListState, fragment) }
            }
        }

    }

}
