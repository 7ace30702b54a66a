/*
 * Forwards internal navigation events to the fragment's handleFilterItemActions extension, so it
 * can serve as an (InternalNavigation) -> Unit callback for the filter list.
 */
package com.calnono.one.accounts.ui.feature.home.compose

import com.calnono.one.accounts.ui.feature.home.compose.view.filters.extension.handleFilterItemActions
import com.calnono.one.domain.common.navigation.InternalNavigation

class ListFilterNavigationFunction(
    private val fragment: AccountsHomeComposeFragment
):(InternalNavigation) -> Unit{
    override fun invoke(p1: InternalNavigation) {
        onFilterItemAction(p1)
    }

    private fun onFilterItemAction(navigation: InternalNavigation) {
        fragment.handleFilterItemActions(navigation)
    }
}
