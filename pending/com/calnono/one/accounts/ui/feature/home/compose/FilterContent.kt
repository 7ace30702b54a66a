package com.calnono.one.accounts.ui.feature.home.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import accounts.AccountHomeItem
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.one.accounts.domain.model.filter.AccountTransactionFilterModel
import com.calnono.one.accounts.domain.tracker.AccountsTrackerTag
import com.calnono.one.accounts.ui.feature.home.AccountsHomeComposeViewModel
import theme.FlameTheme
import filters.AccountsHomeFiltersActiveItems
import ui.summary2.FilterChipItem
import chips.toFilterChips

/**
 * Component illustrating transaction filters currently applied.
 *
 * @param state State of accounts home.
 * @param theme Application theme.
 * @param fragment Fragment hosting this component.
 */
private class FilterContent(
        private val state: AccountsHomeComposeViewModel.AccountsHomeState,
        private val theme: FlameTheme,
        private val fragment: AccountsHomeComposeFragment,
) : @Composable LazyItemScope.() -> Unit
{
    @Composable
    override fun invoke(scope: LazyItemScope)
    {
        // With no transaction data or filter, the early return skips the whole component, so
        // neither chips nor the clear link appear. Chip amounts use the selected account's
        // currency only for a regular carousel item that has a balance. Otherwise the formatter's
        // default currency is used. selectedAccountPosition must be a valid index into accounts.
        AccountsHomeFiltersActiveItems(theme,
            state.transactionData?.filter?.toFilterChips(fragment.stringLoader,
                fragment.timeManager,
                (state.accounts[state.selectedAccountPosition] as? AccountHomeItem.RegularAccountHomeCarousel)?.availableBalance?.currency
                    ?: fragment.amountFormatter.defaultCurrency) ?: return,
            { filterItem -> onFilterChanged(state, fragment, filterItem) },
            ActionLinkInteractionBuilder().setOnClick {
                onFilterClick(
                    fragment
                )
            }.build())
    }

    private companion object
    {
        /**
         * Notifies filter changes.
         *
         * @param state State of accounts home.
         * @param fragment Fragment hosting this component.
         * @param filterType Type of filter changed.
         */
        private fun onFilterChanged(
                state: AccountsHomeComposeViewModel.AccountsHomeState,
                fragment: AccountsHomeComposeFragment,
                filterType: FilterChipItem,
        )
        {
            // Passes the filter currently held in state, possibly null, along with the chip that
            // changed.
            fragment.onFilterSelected(state.transactionData?.filter, filterType)
        }

        /**
         * Removes all filters applied.
         *
         * @param fragment Fragment hosting this component.
         */
        private fun onFilterClick(fragment: AccountsHomeComposeFragment)
        {
            // The tap is tracked before the filter update.
            fragment.tracker.trackEvent(AccountsTrackerTag.Account.Event.CLICK_FILTER)
            // An empty filter model paired with RemoveAllItem is sent as a single removal of every
            // chip.
            fragment.homeViewModel.updateFilter(
                AccountTransactionFilterModel(), FilterChipItem.RemoveAllItem
            )
        }
    }
}
