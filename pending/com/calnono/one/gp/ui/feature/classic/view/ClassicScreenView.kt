/*
 * Defines the contract of the classic Global Position screen. It joins the toolbar, classic view,
 * bank renewal, search bar, offers and send-money interfaces into one type and adds a few screen
 * callbacks. ClassicScreenViewDefaults holds stateless helpers that take the screen as an explicit
 * argument. Most of them only forward to the matching helper object of a parent interface, so an
 * implementing screen can route its overrides through one place. openTorlaDex and
 * showGpYourMoneyBottomSheet do their own work instead, using the screen's tracker2, navigator and
 * child fragment manager.
 */
package com.calnono.one.gp.ui.feature.classic.view

import app.bank.BankRenewalActions
import app.lanvodex.RealTimeOffer
import app.lanvodex.SwapCarouselOffer
import dortenor.BookmarkPage
import com.calnono.one.common.GPLocation
import com.calnono.one.domain.common.navigation.ExternalNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.gp.domain.tracker.GpTrackerTag
import com.calnono.one.gp.ui.feature.classic.GpClassicView
import com.calnono.one.gp.ui.feature.classic.GpLanvoDexHost
import com.calnono.one.gp.ui.feature.classic.GpSendMoneyView
import com.calnono.one.gp.ui.feature.common.bottomsheet.GpYourMoneyBottomSheet
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.view.toolbar.GpOneTopBar
import com.calnono.one.ui.compose.searchbar.GpSearchBarWrapperView
import globalposition.tracking.GlobalPositionTracker

/**
 * Screen contract for the classic Global Position, combining the individual view mixins.
 */
interface ClassicScreenView :
    ClassicToolbarHost,
    GpClassicView,
    BankRenewalActions,
    GpSearchBarWrapperView.Listener,
    GpLanvoDexHost,
    GpSendMoneyView
{
    // This is the same navigator that ClassicToolbarHost declares, so the toolbar defaults and the
    // helpers below all navigate through one object.
    override val navigator: NavigationCommands
    // This tracker is shared with ClassicToolbarHost: both openTorlaDex and the global search
    // helper send their click events through it.
    override val tracker2: GlobalPositionTracker

    fun onSearchTapped()
    fun onRefreshRequested()

    fun openMyPlans()

    fun showError()
    fun hideLoading()
    fun hideLoading3()
    fun showEmptyState()
    fun setOffersEnabled(enabled: Boolean)

    // These are plain functions that take the screen as a parameter, so an implementing class
    // calls them from its own overrides and each call names the screen it acts on.
    object ClassicScreenViewDefaults {
        fun isRealTimeOffer(screen: ClassicScreenView, offer: RealTimeOffer): Boolean =
            GpLanvoDexHost.GpOffersHelper.isRealTimeOffer(screen, offer)

        // The financial-health click is tracked first, and then the external graphic analysis
        // shortcut is opened.
        fun openTorlaDex(screen: ClassicScreenView) {
            screen.tracker2.trackScreenClickAction(dimension = GpTrackerTag.GP.Dimension.GLOBAL_POSITION_PARAM_VALUE_OPEN_FINANCIAL_HEALTH)
            screen.navigator.goTo(ExternalNavigation.CoreNavigation.SHORTCUT_GRAPHIC_ANALYSIS)
        }

        // Delega o gatilho da UI direto para a GpSendMoneyView
        fun showSendMoneyOptions(screen: ClassicScreenView) = GpSendMoneyView.GpSendMoneyViewDelegate.showSendMoneyOptions(screen)

        fun openGlobalSearch(screen: ClassicScreenView) =
            ClassicToolbarHost.ClassicToolbarHostDefaults.openGlobalSearch(screen)

        fun openOffer(screen: ClassicScreenView, offer: Offer) =
            GpClassicView.GpClassicViewDelegate.openOffer(screen, offer)

        // Shows a new GpYourMoneyBottomSheet on the screen's child fragment manager, so the sheet
        // is attached to this screen rather than to its host.
        fun showGpYourMoneyBottomSheet(screen: ClassicScreenView) =
            GpYourMoneyBottomSheet.show(screen.childFragmentManager)

        fun showPageDataDialog(screen: ClassicScreenView, page: BookmarkPage) =
            GpClassicView.GpClassicViewDelegate.showPageDataDialog(screen, page)

        fun setupToolbar(screen: ClassicScreenView, bar: GpOneTopBar) =
            ClassicToolbarHost.ClassicToolbarHostDefaults.setupToolbar(screen, bar)

        // Splits the offers of the map into two lists by where they render; the screen only passes
        // itself through, and GpOffersHelper does the split.
        fun partitionByRenderLocation(
            screen: ClassicScreenView,
            offersMap: Map<GPLocation, RealTimeOffer>
        ): Pair<List<RealTimeOffer>, List<RealTimeOffer>> =
            GpLanvoDexHost.GpOffersHelper.partitionByRenderLocation(screen, offersMap)

        fun buildOfferNavigationOption(
            screen: ClassicScreenView,
            navigation: InternalNavigation,
            offer: Offer
        ): NavigationOption =
            GpLanvoDexHost.GpOffersHelper.buildOfferNavigationOption(screen, navigation, offer)

        // Forwards the per-location counts and the offer list to GpOffersHelper, which builds the
        // carousel offers keyed by GPLocation.
        fun zipOffersWithCounts(
            screen: ClassicScreenView,
            offerCountMap: Map<GPLocation, Int>,
            offers: List<RealTimeOffer>
        ): Map<GPLocation, SwapCarouselOffer> =
            GpLanvoDexHost.GpOffersHelper.zipOffersWithCounts(screen, offerCountMap, offers)

        fun openNewContact(screen: ClassicScreenView) =
            GpSendMoneyView.GpSendMoneyViewDelegate.openNewContact(screen)

        fun openHistory(screen: ClassicScreenView) =
            GpSendMoneyView.GpSendMoneyViewDelegate.openHistory(screen)

    }
}
