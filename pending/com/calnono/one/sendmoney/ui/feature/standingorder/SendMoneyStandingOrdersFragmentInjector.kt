/*
 * Writes each of nine collaborators into a SendMoneyStandingOrdersFragment through static setter
 * methods, one dependency per method. Every method takes the fragment and a single value. It
 * either assigns that value to a fragment member or passes it to setResources for the localized
 * strings, so the injector keeps no state of its own. No call order is enforced here, and calling
 * a method again simply replaces the earlier value.
 */
package com.calnono.one.sendmoney.ui.feature.standingorder

import analytics2.AnalyticsTracker
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import injection2.Marker2
import ui.fragment.FragmentCallback

class SendMoneyStandingOrdersFragmentInjector : Marker2<SendMoneyStandingOrdersFragment> {

    companion object {

        @JvmStatic
        fun injectErrorHandler(
            instance: SendMoneyStandingOrdersFragment,
            errorHandler: GlobalErrorHandler
        ) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        fun injectExternalNavigator(
            instance: SendMoneyStandingOrdersFragment,
            externalNavigator: NavigationCommands
        ) {
            instance.navigator = externalNavigator
        }

        @JvmStatic
        fun injectImageManager(
            instance: SendMoneyStandingOrdersFragment,
            imageManager: ImageManager
        ) {
            instance.imageManager = imageManager
        }

        @JvmStatic
        fun injectInternalNavigator(
            instance: SendMoneyStandingOrdersFragment,
            internalNavigator: FragmentCallback
        ) {
            // The internal navigator goes into the member named dependency, not into navigator,
            // which holds the external navigator.
            instance.dependency = internalNavigator
        }

        @JvmStatic
        fun injectStringLoader(
            instance: SendMoneyStandingOrdersFragment,
            stringLoader: LocalizedStrings
        ) {
            // Strings go through setResources rather than a direct property assignment, so
            // whatever that method does with the loader applies here.
            instance.setResources(stringLoader)
        }

        @JvmStatic
        fun injectTimeManager(
            instance: SendMoneyStandingOrdersFragment,
            timeManager: TimeManager
        ) {
            instance.timeManager = timeManager
        }

        @JvmStatic
        fun injectToolbarManager(
            instance: SendMoneyStandingOrdersFragment,
            toolbarManager: GenericToolbarManager
        ) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectTrackerManager(
            instance: SendMoneyStandingOrdersFragment,
            trackerManager: AnalyticsTracker
        ) {
            instance.tracker = trackerManager
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: SendMoneyStandingOrdersFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
