/*
 * Assigns six dependencies to an existing GarviRaListFragment through static setters, one field
 * each: a GarviRaRouter as navigator, a tracker, the shared Store, strings, the toolbar manager
 * and a ViewModelFactory. Unlike GarviRaFragment, it receives no currency options, time manager,
 * error handler, loading manager or feature flags. The setters are independent of one another, so
 * their order does not matter, and repeating one replaces the field.
 */
package com.calnono.one.cards.ui.feature.purchasesmap.map

import garvira.GarviRaRouter
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import app.resources5.LocalizedStrings
import app.store.Store
import app.cards.tracker.CardsTracker
import app.viewmodel2.ViewModelFactory

// Field injection for GarviRaListFragment.
class GarviRaListFragmentInjector : dagger.MembersInjector<GarviRaListFragment> {
    companion object {
        /**
         * The parameters are non-null, so a Java caller passing null fails before the field
         * changes.
         */
        @JvmStatic
        fun injectGarviRaNavigator(
            instance: GarviRaListFragment,
            garviRaNavigator: GarviRaRouter
        ) {
            instance.garviRaNavigator = garviRaNavigator
        }

        @JvmStatic
        fun injectCardsTracker(instance: GarviRaListFragment, cardsTracker: CardsTracker) {
            instance.cardsTracker = cardsTracker
        }

        @JvmStatic
        fun injectSharedDataInterface(instance: GarviRaListFragment, sharedDataInterface: Store) {
            instance.sharedDataInterface = sharedDataInterface
        }

        @JvmStatic
        fun injectStringLoader(instance: GarviRaListFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(instance: GarviRaListFragment, toolbarManager: OneTopBarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectViewModelFactory(instance: GarviRaListFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
