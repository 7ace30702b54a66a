/*
 * Writes dependencies into a DalteDorSettingsFragment through static setters grouped in a
 * companion object, one setter per dependency. Each setter takes the fragment and one value and
 * assigns it to one fragment property, with no checks or conversion. The fragment sees a
 * dependency only after its setter has run. Each setter writes a different property, so their
 * calls do not depend on one another here.
 */
package com.calnono.one.daltedor.ui.feature.settings

import alerts.tracking.AlertTracker
import annotations.MethodMarker
import app.alerts.DalteDorFragmentNavigator
import app.resources5.LocalizedStrings
import app.store.Store
import app.viewmodel2.ViewModelFactory
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import injection2.Marker2

class DalteDorSettingsFragmentMembersInjector : Marker2<DalteDorSettingsFragment> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun injectNavigator(instance: DalteDorSettingsFragment, dalteDorNavigator: DalteDorFragmentNavigator) {
            instance.navigator = dalteDorNavigator
        }

        @JvmStatic
        @MethodMarker
        fun injectTracker(instance: DalteDorSettingsFragment, dalteDorTracker: AlertTracker) {
            instance.alertsTracker = dalteDorTracker
        }

        @JvmStatic
        @MethodMarker
        fun injectSharedData(instance: DalteDorSettingsFragment, sharedDataInterface: Store) {
            // The Store argument is stored in the property named dialogManager. Any rename on
            // either side must keep this pairing.
            instance.dialogManager = sharedDataInterface
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(instance: DalteDorSettingsFragment, stringLoader: LocalizedStrings) {
            instance.resourceProvider = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(instance: DalteDorSettingsFragment, toolbarManager: OneTopBarManager) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(instance: DalteDorSettingsFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
