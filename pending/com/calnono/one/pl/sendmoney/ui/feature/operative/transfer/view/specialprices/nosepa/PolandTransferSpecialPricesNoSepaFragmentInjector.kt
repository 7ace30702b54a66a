/*
 * Sets each dependency of PolandTransferSpecialPricesNoSepaFragment by assigning it straight to
 * the matching mutable field on the fragment, with one static method per field. The methods share
 * no state and can run in any order, but each field stays unset until its method has been called
 * for that instance.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.transfer.view.specialprices.nosepa

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import app.resources5.LocalizedStrings
import app.sendmoney.mapping.AccountTextFormatter
import app.viewmodel2.ViewModelFactory
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import app.protection.Marker

class PolandTransferSpecialPricesNoSepaFragmentInjector :
    Marker<PolandTransferSpecialPricesNoSepaFragment> {
    companion object {

        /**
         * JvmStatic lets Java callers invoke these as static methods on the injector class instead
         * of going through the companion.
         */
        @JvmStatic
        @MethodMarker
        fun injectAccountTextFormatter(
            instance: PolandTransferSpecialPricesNoSepaFragment, accountDecorator: AccountTextFormatter,
        ) {
            // Overwrites any value already held, so the fragment must expose this property as
            // writable and visible to this class.
            instance.accountDecorator = accountDecorator
        }

        @JvmStatic
        @MethodMarker
        fun injectNavigationCommands(
            instance: PolandTransferSpecialPricesNoSepaFragment, globalNavigator: NavigationCommands,
        ) {
            // The parameter and field are named globalNavigator, although the method is named
            // after the NavigationCommands type.
            instance.globalNavigator = globalNavigator
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(
            instance: PolandTransferSpecialPricesNoSepaFragment, stringLoader: LocalizedStrings,
        ) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(
            instance: PolandTransferSpecialPricesNoSepaFragment, toolbarManager: OneTopBarManager,
        ) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectTrackerManager(
            instance: PolandTransferSpecialPricesNoSepaFragment, trackerManager: AnalyticsTracker,
        ) {
            instance.trackerManager = trackerManager
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(
            instance: PolandTransferSpecialPricesNoSepaFragment, viewModelFactory: ViewModelFactory,
        ) {
            // The same factory object is what the fragment later uses to obtain its view model.
            instance.viewModelFactory = viewModelFactory
        }

    }
}
