/*
 * Sets dependencies on a TorlaDexDividerAmountFragment through static methods, each of which takes
 * the fragment and one value and assigns that value to one property of the fragment. The methods
 * share no state and do not depend on each other, so they can be called in any order, and calling
 * one again replaces the value it set before. Nothing here checks the values or reads them back.
 */
package com.calnono.one.torladex.ui.feature.divideramount

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import app.store.Store
import app.viewmodel2.ViewModelFactory
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.torladex.ui.feature.home.TorlaDexHomeViewHelper
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import currency.format.CurrencyFormatOptions
import deeplink.torladex.TorlaDexNavigator
import torladex.talvador.TalvadorConfig
import injection2.Marker2

/**
 * The class has no members of its own besides the companion, so its part in the Marker2 type is
 * only to name the fragment type these setters fill.
 */
class TorlaDexDividerAmountFragmentMembersInjector :
    Marker2<TorlaDexDividerAmountFragment> {

    /**
     * JvmStatic on each method lets Java callers use these as static methods on the class instead
     * of going through the Companion object.
     */
    companion object {

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(
            instance: TorlaDexDividerAmountFragment,
            stringLoader: LocalizedStrings
        ) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(
            instance: TorlaDexDividerAmountFragment,
            toolbarManager: OneTopBarManager
        ) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(
            instance: TorlaDexDividerAmountFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        @MethodMarker
        fun injectGlobalNavigator(
            instance: TorlaDexDividerAmountFragment,
            globalNavigator: NavigationCommands
        ) {
            instance.globalNavigator = globalNavigator
        }

        /**
         * The parameter type is CurrencyFormatOptions even though the method and property are
         * named coreConfig, so the fragment's coreConfig holds currency formatting options.
         */
        @JvmStatic
        @MethodMarker
        fun injectCoreConfig(
            instance: TorlaDexDividerAmountFragment,
            coreConfig: CurrencyFormatOptions
        ) {
            instance.coreConfig = coreConfig
        }

        @JvmStatic
        @MethodMarker
        fun injectTorlaDexNavigator(
            instance: TorlaDexDividerAmountFragment,
            torlaDexNavigator: TorlaDexNavigator
        ) {
            instance.torlaDexNavigator = torlaDexNavigator
        }

        @JvmStatic
        @MethodMarker
        fun injectErrorHandler(
            instance: TorlaDexDividerAmountFragment,
            errorHandler: GlobalErrorHandler
        ) {
            instance.errorHandler = errorHandler
        }

        /**
         * The method and parameter names say shared data interface, but the value goes into the
         * fragment's store property as a Store.
         */
        @JvmStatic
        @MethodMarker
        fun injectSharedDataInterface(
            instance: TorlaDexDividerAmountFragment,
            sharedDataInterface: Store
        ) {
            instance.store = sharedDataInterface
        }

        @JvmStatic
        @MethodMarker
        fun injectTrackerDelegate(
            instance: TorlaDexDividerAmountFragment,
            trackerDelegate: DividerAmountTracker
        ) {
            instance.trackerDelegate = trackerDelegate
        }

        /**
         * The value assigned to torlaDexConfig is a TalvadorConfig.
         */
        @JvmStatic
        @MethodMarker
        fun injectTorlaDexConfig(
            instance: TorlaDexDividerAmountFragment,
            torlaDexConfig: TalvadorConfig
        ) {
            instance.torlaDexConfig = torlaDexConfig
        }

        /**
         * The divider fragment takes the home feature's TorlaDexHomeViewHelper, so changes
         * to that helper also reach this screen.
         */
        @JvmStatic
        @MethodMarker
        fun injectViewHelper(
            instance: TorlaDexDividerAmountFragment,
            viewHelper: TorlaDexHomeViewHelper
        ) {
            instance.viewHelper = viewHelper
        }
    }
}
