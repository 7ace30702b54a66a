/*
 * Covers the toolbar and global-search side of the classic Global Position screen. The host
 * exposes its navigator, tracker and two toolbar managers. ClassicToolbarHostDefaults uses them to
 * wire a top bar into both managers and to open global search with a tracked click.
 */
package com.calnono.one.gp.ui.feature.classic.view

import com.calnono.one.domain.common.navigation.ExternalNavigation
import com.calnono.one.gp.domain.tracker.GpTrackerTag
import com.calnono.one.presentation.manager.toolbar.GpOneTopBarManager
import com.calnono.one.presentation.manager.toolbar.ToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.view.toolbar.GpOneTopBar
import globalposition.tracking.GlobalPositionTracker

/**
 * Toolbar and global search responsibilities of the classic Global Position screen.
 */
interface ClassicToolbarHost {
    val navigator: NavigationCommands
    val tracker2: GlobalPositionTracker
    val toolbarManager: ToolbarManager
    val toolbarPresenter: GpOneTopBarManager

    fun setupTopBar(topBar: GpOneTopBar)
    fun refreshContent()

    object ClassicToolbarHostDefaults {

        // The bar is attached to toolbarManager first, and then toolbarPresenter configures it
        // with the flag set to true.
        fun setupToolbar(host: ClassicToolbarHost, bar: GpOneTopBar) {
            host.toolbarManager.attachTopBar(bar)
            host.toolbarPresenter.setupTopBar(bar, true)
        }

        // Navigates to global search first, then records the search-bar click on tracker2.
        fun openGlobalSearch(host: ClassicToolbarHost) {
            host.navigator.goTo(ExternalNavigation.CoreNavigation.GLOBAL_SEARCH)
            host.tracker2
                .trackScreenClickAction(dimension = GpTrackerTag.GP.Dimension.GLOBAL_POSITION_PARAM_VALUE_CLICK_SEARCH_BAR)
        }
    }
}
