/*
 * Declares what the classic global position screen must support beyond offer actions and loading:
 * expanding or collapsing, an empty state, internal navigation and per-location basket counts.
 */
package com.calnono.one.gp.ui.feature.classic

import com.calnono.one.common.GPLocation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.gp.ui.feature.classic.view.OfferActionListener

/**
 * Main view of the classic global position screen.
 */
interface GpClassicScreen : OfferActionListener, GpLoadingView {
    fun setExpanded(isExpanded: Boolean)
    fun showEmptyState()
    fun navigate(navigation: InternalNavigation)
    fun showBasketCounts(map: Map<GPLocation, Int>)
}
