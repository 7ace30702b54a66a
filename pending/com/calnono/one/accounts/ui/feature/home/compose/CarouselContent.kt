/*
 * Renders the account carousel for one lazy-list item from a snapshot of the home state and
 * connects its callbacks back to the fragment. Swipe, name and balance flags come from the
 * fragment's accountSettings, and carousel actions go through CarouselActionFunction. A page
 * change always reports the new position to the fragment. Tracking and the filter reset happen
 * only when the position differs from the one in the stored state.
 */
package com.calnono.one.accounts.ui.feature.home.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.layout.PinnableContainer
import com.calnono.one.accounts.domain.model.filter.AccountTransactionFilterModel
import com.calnono.one.accounts.domain.tracker.AccountsTrackerTag
import com.calnono.one.accounts.ui.feature.home.AccountsHomeComposeViewModel
import com.calnono.one.accounts.ui.feature.home.compose.view.carousel.AccountsHomeCarousel
import filters.FilterItem
import theme.FlameTheme

class CarouselContent(
    private val state:AccountsHomeComposeViewModel.AccountsHomeState,
    private val fragment: AccountsHomeComposeFragment,
    private val swipeEnabled:Boolean,
    private val theme: FlameTheme,
    private val showIndicators: Boolean
){
    @Composable
    fun render(scope: LazyItemScope){
        // Pins this item so it stays composed while scrolled out of view
        val retainedItemState: PinnableContainer.PinnedHandle? = LocalPinnableContainer.current?.pin()
        // With no accounts nothing is composed, so none of the callbacks below can fire.
        if(state.accounts.isNotEmpty()){
            // A new forwarding object is built on each composition and wraps the same fragment.
            val carouselAction = CarouselActionFunction(fragment)
            // Swiping is on only when both the account setting and the constructor flag allow it.
            AccountsHomeCarousel(
                theme,
                state.selectedAccountPosition,
                accounts = state.accounts,
                isSwipeEnable = fragment.accountSettings.isCarouselSwipeEnabled() && swipeEnabled,
                dynamicUserName = fragment.accountSettings.isDynamicUserNameEnabled(),
                showBalance = fragment.accountSettings.isBalanceVisible(),
                isCarouselItemSelected = ::isCarouselItemSelected,
                onCarouselAction = carouselAction,
                onPageChanged = { onCarouselPageChanged(fragment,state, it) },
                showIndicators = showIndicators
            )
        }
    }

    /**
     * An item counts as selected when the fragment's homeActions report its bank as supported at
     * that position.
     */
    private fun isCarouselItemSelected(position: Int): Boolean = fragment.homeActions.isBankSupported(position)

    private fun onCarouselPageChanged(
        fragment: AccountsHomeComposeFragment,
       state: AccountsHomeComposeViewModel.AccountsHomeState,
        position: Int,
    ) {
        // Runs before the comparison below, so the fragment is told about every page change,
        // including one to the page already selected.
        fragment.onAccountPositionSelected(
            state = state,
            accountPosition = position
        )
        // Compares against the position held in the state passed at construction. For example,
        // with 0 stored, moving to page 2 is tracked, but settling back on page 0 is not.
        if (state.selectedAccountPosition != position) {
            fragment.tracker.trackEvent(AccountsTrackerTag.Account.Event.SWIPE_ACCOUNT_CAROUSEL)
            // Switching account resets the transaction filter unless filters are kept
            if (!fragment.accountSettings.isFilterKeptOnSwipe()) {
                // An empty filter model paired with RemoveAllItem clears every active transaction
                // filter.
                fragment.homeViewModel.updateFilter(
                    AccountTransactionFilterModel(),
                    FilterItem.RemoveAllItem
                )
            }
        }
    }
}
