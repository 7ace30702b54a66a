/*
 * Assigns the dependencies of SendMoneyOneFavouriteDetailFragment through static methods, each
 * writing one argument onto one fragment property. Because the writes happen from this class,
 * those properties cannot be private. Several targets are named differently from their dependency:
 * the global navigator goes to navigation, the internal navigator to feedbackManager, the string
 * loader to resourceProvider and the toolbar manager to topBarManager.
 */
package com.calnono.one.sendmoneyone.ui.feature.favourites.detail.view

import analytics2.AnalyticsTracker
import KR.SharedDataInterface
import sendmoney.navigation.handlers.SendMoneyFragmentNavigator
import injection2.Marker2 as FieldInjector
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

// Sets the injected dependencies of SendMoneyOneFavouriteDetailFragment
class SendMoneyOneFavouriteDetailFragmentMembersInjector : FieldInjector<SendMoneyOneFavouriteDetailFragment> {

    companion object {
        /**
         * No order is enforced between these setters, and calling one again replaces the value it
         * stored before.
         */
        @JvmStatic
        fun injectGlobalErrorHandler(
            instance: SendMoneyOneFavouriteDetailFragment,
            globalErrorHandler: GlobalErrorHandler
        ) {
            instance.globalErrorHandler = globalErrorHandler
        }

        @JvmStatic
        fun injectGlobalNavigator(
            instance: SendMoneyOneFavouriteDetailFragment,
            globalNavigator: NavigationCommands
        ) {
            instance.navigation = globalNavigator
        }

        /**
         * The SendMoneyFragmentNavigator is stored in feedbackManager, while navigation holds the
         * NavigationCommands set by injectGlobalNavigator.
         */
        @JvmStatic
        fun injectInternalNavigator(
            instance: SendMoneyOneFavouriteDetailFragment,
            internalNavigator: SendMoneyFragmentNavigator
        ) {
            instance.feedbackManager = internalNavigator
        }

        @JvmStatic
        fun injectSharedDataInterface(
            instance: SendMoneyOneFavouriteDetailFragment,
            sharedDataInterface: SharedDataInterface
        ) {
            instance.sharedDataInterface = sharedDataInterface
        }

        @JvmStatic
        fun injectStringLoader(
            instance: SendMoneyOneFavouriteDetailFragment,
            stringLoader: LocalizedStrings
        ) {
            instance.resourceProvider = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(
            instance: SendMoneyOneFavouriteDetailFragment,
            toolbarManager: OneTopBarManager
        ) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        fun injectTracker(
            instance: SendMoneyOneFavouriteDetailFragment,
            tracker: AnalyticsTracker
        ) {
            instance.tracker = tracker
        }

        /**
         * Only stores the factory; nothing in this class builds view models from it.
         */
        @JvmStatic
        fun injectViewModelFactory(
            instance: SendMoneyOneFavouriteDetailFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
