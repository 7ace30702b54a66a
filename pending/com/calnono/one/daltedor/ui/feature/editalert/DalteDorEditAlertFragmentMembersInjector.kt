/*
 * Assigns dependencies to an already created DalteDorEditAlertFragment, with one static method per
 * dependency, each writing a single value through a setter or a property. The methods share no
 * state and do not depend on each other, so a caller may run any subset in any order. The fragment
 * holds each value only after its method has run.
 */
package com.calnono.one.daltedor.ui.feature.editalert

import annotations.MethodMarker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import injection.InstanceInjector as Injector
import app.alerts.DalteDorFragmentNavigator
import app.store.Store
import app.resources5.LocalizedStrings
import alerts.tracking.AlertTracker
import app.viewmodel2.ViewModelFactory

class DalteDorEditAlertFragmentMembersInjector : Injector<DalteDorEditAlertFragment> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun injectNavigator(instance: DalteDorEditAlertFragment, dalteDorNavigator: DalteDorFragmentNavigator) {
            instance.setNavigator(dalteDorNavigator)
        }

        @JvmStatic
        @MethodMarker
        fun injectTracker(instance: DalteDorEditAlertFragment, dalteDorTracker: AlertTracker) {
            instance.setTracker(dalteDorTracker)
        }

        /**
         * Unlike most of its siblings, this writes the fragment property directly instead of
         * calling a setter.
         */
        @JvmStatic
        @MethodMarker
        fun injectLoadingFragmentManager(instance: DalteDorEditAlertFragment, loadingFragmentManager: LoadingFragmentManager) {
            instance.loadingFragmentManager = loadingFragmentManager
        }

        @JvmStatic
        @MethodMarker
        fun injectSharedData(instance: DalteDorEditAlertFragment, sharedDataInterface: Store) {
            instance.setSharedDataInterface(sharedDataInterface)
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(instance: DalteDorEditAlertFragment, stringLoader: LocalizedStrings) {
            instance.setStringLoader(stringLoader)
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(instance: DalteDorEditAlertFragment, toolbarManager: OneTopBarManager) {
            instance.setToolbarManager(toolbarManager)
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(instance: DalteDorEditAlertFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
