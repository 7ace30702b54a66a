/*
 * Assigns the date comparison home fragment's dependencies through static functions. Each function
 * writes one supplied object into the matching property of a given
 * TorlaDexDateComparisonHomeFragment. The functions keep no state of their own and none calls
 * another, so they can run in any order. A property is only set once its own function has run for
 * that instance.
 */
package com.calnono.one.torladex.ui.feature.datecomparison.home

import annotations.MethodMarker
import app.feature.common.DateFormatter
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import currency.format.CurrencyFormatOptions
import deeplink.torladex.TorlaDexNavigator2
import injection2.Marker2

/**
 * Declares no members of its own. All work sits in the companion's functions, which take the
 * target fragment as their first argument.
 */
class TorlaDexDateComparisonHomeFragmentInjector : Marker2<TorlaDexDateComparisonHomeFragment> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun injectCoreConfig(instance: TorlaDexDateComparisonHomeFragment, coreConfig: CurrencyFormatOptions) {
            instance.coreConfig = coreConfig
        }

        @JvmStatic
        @MethodMarker
        fun injectDecorator(instance: TorlaDexDateComparisonHomeFragment, decorator: DateFormatter) {
            // The DateFormatter is stored in a property named decorator, and CurrencyFormatOptions
            // above in one named coreConfig. Trace their uses by property name, not type name.
            instance.decorator = decorator
        }

        @JvmStatic
        @MethodMarker
        fun injectErrorHandler(instance: TorlaDexDateComparisonHomeFragment, errorHandler: GlobalErrorHandler) {
            instance.errorHandler = errorHandler
        }

        @JvmStatic
        @MethodMarker
        fun injectTrackerDelegate(
            instance: TorlaDexDateComparisonHomeFragment,
            torlaDexComparisonHomeTrackerDelegate: TorlaDexComparisonHomeTrackerDelegate
        ) {
            // Accepts the interface type. In the shown code,
            // TorlaDexComparisonHomeTrackerDelegateImpl is the class contributed for it, and it
            // holds the page type used by the fragment's tracking calls.
            instance.torlaDexComparisonHomeTrackerDelegate = torlaDexComparisonHomeTrackerDelegate
        }

        @JvmStatic
        @MethodMarker
        fun injectGlobalNavigator(instance: TorlaDexDateComparisonHomeFragment, globalNavigator: NavigationCommands) {
            instance.globalNavigator = globalNavigator
        }

        @JvmStatic
        @MethodMarker
        fun injectInternalNavigator(instance: TorlaDexDateComparisonHomeFragment, internalNavigator: TorlaDexNavigator2) {
            // The two navigators have different types: NavigationCommands goes into
            // globalNavigator and TorlaDexNavigator2 into internalNavigator. A value of one type
            // cannot be passed to the other's setter.
            instance.internalNavigator = internalNavigator
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(instance: TorlaDexDateComparisonHomeFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectTimeManager(instance: TorlaDexDateComparisonHomeFragment, timeManager: TimeManager) {
            instance.timeManager = timeManager
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(instance: TorlaDexDateComparisonHomeFragment, toolbarManager: OneTopBarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(instance: TorlaDexDateComparisonHomeFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
