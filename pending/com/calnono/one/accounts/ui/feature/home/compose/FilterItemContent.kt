package com.calnono.one.accounts.ui.feature.home.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.calnono.one.accounts.ui.feature.home.AccountsHomeComposeViewModel
import theme.FlameTheme
import filters.accountsHomeFiltersItemView

/**
 * LazyColumn item content for active filter chips.
 *
 * @param theme Application theme
 * @param enabled whether the control is enabled
 * @param fragment Parent fragment
 * @param state Accounts home state
 */
private class FilterItemContent(
        private val theme: FlameTheme,
        private val enabled: Boolean,
        private val fragment: AccountsHomeComposeFragment,
        private val state: AccountsHomeComposeViewModel.AccountsHomeState,
) : @Composable LazyItemScope.() -> Unit
{
    @Composable
    override fun invoke(
        scope: LazyItemScope
    )
    {
        // Filter items are rebuilt on each recomposition from the current state and the enabled
        // flag, so a disabled control also gets items built with enabled set to false.
        accountsHomeFiltersItemView(theme, enabled,
            fragment.buildFilterItems(fragment.context, state, enabled), FilterItemAction(fragment))
    }
}
