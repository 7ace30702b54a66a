/*
 * Holds static setters that each take an AllShortcutsContainerFragment and one dependency and
 * write that dependency straight into one field of the fragment. No setter reads or depends on
 * another, so they can run in any order. A field stays unset until its own setter has run, and
 * calling a setter again simply overwrites the earlier value.
 */
package com.calnono.one.allshortcuts.ui.features

import annotations.MethodMarker
import allshortcuts2.AllShortcutsNavigator
import app.config.SettingsStore
import app.store.Store
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import injection2.Marker2

class AllShortcutsContainerFragmentMembersInjector : Marker2<AllShortcutsContainerFragment> {

    companion object {
        const val INJECTOR_SIZE = 8
        @JvmStatic
        @MethodMarker
        fun injectAllShortcutsNavigator(
            instance: AllShortcutsContainerFragment,
            allShortcutsNavigator: AllShortcutsNavigator
        ) {
            // The navigator is stored in the fragment's navigationController field.
            instance.navigationController = allShortcutsNavigator
        }

        @JvmStatic
        @MethodMarker
        fun injectLoadingFragmentManager(
            instance: AllShortcutsContainerFragment,
            loadingFragmentManager: LoadingFragmentManager
        ) {
            instance.loadingManager = loadingFragmentManager
        }

        @JvmStatic
        @MethodMarker
        fun injectSharedDataInterface(
            instance: AllShortcutsContainerFragment,
            sharedDataInterface: Store
        ) {
            // The Store passed as sharedDataInterface is written to the fragment's
            // navigationManager field, not to a field named after the parameter.
            instance.navigationManager = sharedDataInterface
        }

        @JvmStatic
        @MethodMarker
        fun injectStaticAppConfig(
            instance: AllShortcutsContainerFragment,
            staticAppConfig: SettingsStore
        ) {
            // The SettingsStore passed as staticAppConfig ends up in the accessChecker field.
            instance.accessChecker = staticAppConfig
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(
            instance: AllShortcutsContainerFragment,
            toolbarManager: OneTopBarManager
        ) {
            instance.topBarManager = toolbarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(
            instance: AllShortcutsContainerFragment,
            viewModelFactory: ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
