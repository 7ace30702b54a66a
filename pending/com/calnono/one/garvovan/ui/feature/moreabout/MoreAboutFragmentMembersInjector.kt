/*
 * Holds six static setters, one for each @Inject field of GarvoVanMoreAboutFragment, and each one
 * assigns the given dependency straight to that lateinit property. The class declares no instance
 * members of its own. Whatever performs injection must call all six before the fragment reads its
 * fields, or the first read throws UninitializedPropertyAccessException.
 */
package com.calnono.one.garvovan.ui.feature.moreabout

import analytics2.AnalyticsTracker
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import injection2.Marker2 as MembersInjector
import app.intent.IntentNavigator
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class MoreAboutFragmentMembersInjector : MembersInjector<GarvoVanMoreAboutFragment> {
    companion object {
        @JvmStatic
        fun injectViewModelFactory(instance: GarvoVanMoreAboutFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectStringLoader(instance: GarvoVanMoreAboutFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectTrackerManager(instance: GarvoVanMoreAboutFragment, trackerManager: AnalyticsTracker) {
            instance.trackerManager = trackerManager
        }

        /**
         * Named for the top bar, but it writes the toolbarManager field that setupTopBar and
         * onMenuClick use.
         */
        @JvmStatic
        fun injectTopBarManager(instance: GarvoVanMoreAboutFragment, toolbarManager: OneTopBarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectIntentManager(instance: GarvoVanMoreAboutFragment, intentManager: IntentNavigator) {
            instance.intentManager = intentManager
        }

        @JvmStatic
        fun injectGlobalNavigator(instance: GarvoVanMoreAboutFragment, globalNavigator: GlobalNavigator) {
            instance.globalNavigator = globalNavigator
        }
    }
}
