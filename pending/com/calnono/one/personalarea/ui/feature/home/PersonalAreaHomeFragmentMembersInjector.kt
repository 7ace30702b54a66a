/*
 * Lets the owner of a PersonalAreaHomeFragment fill in its dependencies from outside, with one
 * static function for each dependency that takes the fragment and the value. The functions are
 * independent and need no calling order. Some parameter names differ from the fragment member they
 * fill, so follow the code, not the names.
 */
package com.calnono.one.personalarea.ui.feature.home

import app.personalarea.navigation.PersonalAreaFragmentNavigator
import app.resources5.LocalizedStrings
import app.store.Store
import app.viewmodel2.ViewModelFactory
import analytics2.AnalyticsTracker
import com.calnono.one.presentation.navigation.NavigationCommands
import injection2.Marker2
import magic.config.InputConfig
import personaldata.toolbar.DataManagementToolbarHelper

/**
 * Holds no state. The Marker2 type argument ties it to PersonalAreaHomeFragment, and all the work
 * is in the companion object.
 */
@Suppress("unused")
class PersonalAreaHomeFragmentMembersInjector : Marker2<PersonalAreaHomeFragment> {

    companion object {
        @JvmStatic
        fun injectCoreConfig(
            instance: PersonalAreaHomeFragment,
            coreConfig: InputConfig
        ) {
            instance.featureConfig = coreConfig
        }

        @JvmStatic
        fun injectGlobalNavigator(
            instance: PersonalAreaHomeFragment,
            globalNavigator: NavigationCommands
        ) {
            instance.navigator = globalNavigator
        }

        @JvmStatic
        fun injectInternalNavigator(
            instance: PersonalAreaHomeFragment,
            internalNavigator: PersonalAreaFragmentNavigator
        ) {
            // The navigator is stored in the fragment's settingsManager property, not in
            // navigator.
            instance.settingsManager = internalNavigator
        }

        @JvmStatic
        fun injectSharedData(
            instance: PersonalAreaHomeFragment,
            sharedData: Store
        ) {
            // This goes through setDataStore instead of a property assignment, so any logic in
            // that setter runs during injection.
            instance.setDataStore(sharedData)
        }

        @JvmStatic
        fun injectStringLoader(
            instance: PersonalAreaHomeFragment,
            stringLoader: LocalizedStrings
        ) {
            instance.resourceProvider = stringLoader
        }

        @JvmStatic
        fun injectTopBarCoordinator(
            instance: PersonalAreaHomeFragment,
            topBarCoordinator: DataManagementToolbarHelper
        ) {
            // The toolbar helper is stored as dialogManager.
            instance.dialogManager = topBarCoordinator
        }

        @JvmStatic
        fun injectTrackerManager(
            instance: PersonalAreaHomeFragment,
            trackerManager: AnalyticsTracker
        ) {
            instance.tracker = trackerManager
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: PersonalAreaHomeFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }

}
