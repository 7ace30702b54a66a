/*
 * Static setters each write one injected dependency into a matching field of the summary detail
 * fragment. Each setter touches only its own field, so they can run in any order, but all of them
 * must run before the fragment reads those fields.
 */
package com.calnono.one.garvovan.ui.feature.summary

import injection2.Marker2 as b_2
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import app.intent.IntentNavigator
import app.resources5.LocalizedStrings
import app.store.Store
import app.viewmodel2.ViewModelFactory

class GarvoVanBlockUnblockSummaryDetailFragmentInjector :
    b_2<GarvoVanBlockUnblockSummaryDetailFragment> {

    companion object {
        /**
         * Assigns the tracker interface, so the fragment gets whichever GarvoVanSummaryTracker
         * implementation is bound.
         */
        @JvmStatic
        fun injectTracker(
            fragment: GarvoVanBlockUnblockSummaryDetailFragment,
            trackerDelegate: GarvoVanSummaryTracker
        ) { fragment.tracker = trackerDelegate }

        @JvmStatic
        fun injectNavigator(
            fragment: GarvoVanBlockUnblockSummaryDetailFragment,
            intentManager: IntentNavigator
        ) { fragment.navigator = intentManager }

        @JvmStatic
        fun injectTopBarManager(
            fragment: GarvoVanBlockUnblockSummaryDetailFragment,
            toolbarManager: OneTopBarManager
        ) { fragment.topBarManager = toolbarManager }

        @JvmStatic
        fun injectResourceProvider(
            fragment: GarvoVanBlockUnblockSummaryDetailFragment,
            stringLoader: LocalizedStrings
        ) { fragment.resourceProvider = stringLoader }

        @JvmStatic
        fun injectViewModelFactory(
            fragment: GarvoVanBlockUnblockSummaryDetailFragment,
            viewModelFactory: ViewModelFactory
        ) { fragment.viewModelFactory = viewModelFactory }

        /**
         * The shared Store is written into the fragment's presenter field; it is the same Store
         * type that the view model receives.
         */
        @JvmStatic
        fun injectPresenter(
            fragment: GarvoVanBlockUnblockSummaryDetailFragment,
            sharedDataInterface: Store
        ) { fragment.presenter = sharedDataInterface }
    }
}
