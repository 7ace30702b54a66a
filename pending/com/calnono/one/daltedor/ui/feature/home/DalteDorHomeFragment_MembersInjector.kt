/*
 * Static helpers that write dependencies into DalteDorHomeFragment fields, one value per call, by
 * plain assignment with no checks. Each call overwrites whatever the field held, so calling a
 * helper twice keeps the later value. Several field names differ from the parameter names, so the
 * fragment has to be read by field name. The fields must be writable from this package for these
 * assignments to compile.
 */
package com.calnono.one.daltedor.ui.feature.home

import app.alerts.DalteDorFragmentNavigator
import annotations.MethodMarker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import injection2.Marker2
import app.resources5.LocalizedStrings
import app.store.Store
import alerts.tracking.AlertTracker
import app.viewmodel2.ViewModelFactory

public class DalteDorHomeFragment_MembersInjector : Marker2<DalteDorHomeFragment> {

    public companion object {
        @JvmStatic
        @MethodMarker
        public fun injectDalteDorNavigator(instance: DalteDorHomeFragment, dalteDorNavigator: DalteDorFragmentNavigator) {
            // The navigator is stored in alertsNavigator, not in a field named after the
            // parameter.
            instance.alertsNavigator = dalteDorNavigator
        }

        @JvmStatic
        @MethodMarker
        public fun injectDalteDorTracker(instance: DalteDorHomeFragment, dalteDorTracker: AlertTracker) {
            // The parameter and field names differ; the tracker is stored in
            // dalteDorTracker.
            instance.dalteDorTracker = dalteDorTracker
        }

        @JvmStatic
        @MethodMarker
        public fun injectLoadingFragmentManager(instance: DalteDorHomeFragment, loadingFragmentManager: LoadingFragmentManager) {
            // Stored under the shorter field name loadingManager.
            instance.loadingManager = loadingFragmentManager
        }

        @JvmStatic
        @MethodMarker
        public fun injectSharedDataInterface(instance: DalteDorHomeFragment, sharedDataInterface: Store) {
            // The Store instance is the one the fragment sees as sharedDataInterface.
            instance.sharedDataInterface = sharedDataInterface
        }

        @JvmStatic
        @MethodMarker
        public fun injectStringLoader(instance: DalteDorHomeFragment, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }

        @JvmStatic
        @MethodMarker
        public fun injectToolbarManager(instance: DalteDorHomeFragment, toolbarManager: OneTopBarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        @MethodMarker
        public fun injectViewModelFactory(instance: DalteDorHomeFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
