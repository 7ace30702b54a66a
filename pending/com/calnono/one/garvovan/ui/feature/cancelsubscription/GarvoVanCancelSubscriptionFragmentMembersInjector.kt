/*
 * Sets dependencies onto an existing GarvoVanCancelSubscriptionFragment, with one static method
 * for each of the fragment's six injected fields. Each method only assigns its argument to the
 * matching property of the given instance and keeps no state of its own. The caller therefore
 * decides which fields to fill and in what order, but every lateinit field must be set before the
 * fragment reads it.
 */
package com.calnono.one.garvovan.ui.feature.cancelsubscription

import analytics2.AnalyticsTracker
import app.intent.IntentNavigator
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import injection2.Marker2

internal class GarvoVanCancelSubscriptionFragmentMembersInjector :
    Marker2<GarvoVanCancelSubscriptionFragment> {

    /**
     * Static member injection methods for {@link GarvoVanCancelSubscriptionFragment}.
     */
    companion object {
        @JvmStatic
        fun injectGlobalNavigator(
            instance: GarvoVanCancelSubscriptionFragment,
            globalNavigator: GlobalNavigator
        ) {
            instance.globalNavigator = globalNavigator
        }

        @JvmStatic
        fun injectIntentManager(
            instance: GarvoVanCancelSubscriptionFragment,
            intentManager: IntentNavigator
        ) {
            instance.intentManager = intentManager
        }

        @JvmStatic
        fun injectStringLoader(
            instance: GarvoVanCancelSubscriptionFragment,
            stringLoader: LocalizedStrings
        ) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        fun injectToolbarManager(
            instance: GarvoVanCancelSubscriptionFragment,
            toolbarManager: OneTopBarManager
        ) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        fun injectTrackerManager(
            instance: GarvoVanCancelSubscriptionFragment,
            trackerManager: AnalyticsTracker
        ) {
            // trackerManager overrides the TrackableScreen property, so this assignment is what
            // the interface's default tracking methods read.
            instance.trackerManager = trackerManager
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: GarvoVanCancelSubscriptionFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
