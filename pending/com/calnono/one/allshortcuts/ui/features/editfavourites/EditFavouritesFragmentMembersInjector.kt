/*
 * Sets the dependencies of EditFavouritesFragment one field at a time for Dagger. Each static
 * helper writes a single property on the given instance. The fragment's fields therefore have to
 * be assignable from this package. They hold no value until these helpers have run, so fragment
 * code that reads them must run after injection.
 */
package com.calnono.one.allshortcuts.ui.features.editfavourites

import dagger.MembersInjector as b_2
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import app.navigation7.NavigationOptions
import com.dorrebex.android.actions.SharedDataInterface
import app.resources5.LocalizedStrings
import analytics2.AnalyticsTracker
import app.viewmodel2.ViewModelFactory

class EditFavouritesFragmentMembersInjector :
    b_2<EditFavouritesFragment> {

    public companion object {
        @JvmStatic
        public fun injectDecorator(
            instance: EditFavouritesFragment,
            decorator: NavigationOptions
        ) {
            instance.decorator = decorator
        }

        /**
         * The shared-data dependency lands in the field named sharedData, not sharedDataInterface.
         */
        @JvmStatic
        public fun injectSharedData(instance: EditFavouritesFragment, sharedDataInterface: SharedDataInterface) {
            instance.sharedData = sharedDataInterface
        }

        @JvmStatic
        public fun injectStringLoader(
            instance: EditFavouritesFragment,
            stringLoader: LocalizedStrings
        ) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        public fun injectToolbarManager(
            instance: EditFavouritesFragment,
            toolbarManager: OneTopBarManager
        ) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        public fun injectTrackerManager(
            instance: EditFavouritesFragment,
            trackerManager: AnalyticsTracker
        ) {
            instance.trackerManager = trackerManager
        }

        @JvmStatic
        public fun injectViewModelFactory(
            instance: EditFavouritesFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
