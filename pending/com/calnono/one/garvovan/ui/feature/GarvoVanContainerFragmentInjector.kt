/*
 * Assigns each of GarvoVanContainerFragment's dependencies by writing it straight into the
 * matching fragment property, through static companion methods. Every method takes the fragment
 * instance and one dependency and does a single assignment. The calls do not depend on each other
 * and can run in any order. Each fragment property written here must stay writable from outside
 * the fragment for these assignments to compile.
 */
package com.calnono.one.garvovan.ui.feature

import app.config.SettingsStore
import app.resources5.LocalizedStrings
import app.store.Store
import app.viewmodel2.ViewModelFactory
import garvovan.navigation.GarvoVanRouter
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import injection2.Marker2
import progressbar.holder.FlameProgressBarHolder

class GarvoVanContainerFragmentInjector :
        Marker2<GarvoVanContainerFragment> {
  companion object {
    @JvmStatic
    fun injectGarvoVanNavigator(
      instance: GarvoVanContainerFragment,
      garvoVanNavigator: GarvoVanRouter
    ) {
      // Overwrites any value already held, so a second call keeps only the last router passed in.
      instance.garvoVanNavigator = garvoVanNavigator
    }

    @JvmStatic
    fun injectErrorHandler(instance: GarvoVanContainerFragment,
        errorHandler: GlobalErrorHandler) {
      instance.errorHandler = errorHandler
    }

    /**
     * The parameter is named as a manager but typed as FlameProgressBarHolder, and the fragment
     * property must accept that type.
     */
    @JvmStatic
    fun injectFlameProgressBarManager(instance: GarvoVanContainerFragment,
        flameProgressBarManager: FlameProgressBarHolder) {
      instance.flameProgressBarManager = flameProgressBarManager
    }

    @JvmStatic
    fun injectGlobalNavigator(instance: GarvoVanContainerFragment,
        globalNavigator: NavigationCommands) {
      instance.globalNavigator = globalNavigator
    }

    @JvmStatic
    fun injectLoadingFragmentManager(instance: GarvoVanContainerFragment,
        loadingFragmentManager: LoadingFragmentManager) {
      instance.loadingFragmentManager = loadingFragmentManager
    }

    @JvmStatic
    fun injectSharedDataInterface(instance: GarvoVanContainerFragment,
        sharedDataInterface: Store) {
      instance.sharedDataInterface = sharedDataInterface
    }

    /**
     * Takes a SettingsStore despite the staticAppConfig name, so the fragment property must be
     * declared with that type.
     */
    @JvmStatic
    fun injectStaticAppConfig(instance: GarvoVanContainerFragment,
        staticAppConfig: SettingsStore) {
      instance.staticAppConfig = staticAppConfig
    }

    @JvmStatic
    fun injectStringLoader(instance: GarvoVanContainerFragment,
        stringLoader: LocalizedStrings) {
      instance.stringLoader = stringLoader
    }

    /**
     * Writes the fragment's toolbarManager property, not one named topBarManager, so renaming
     * either side must keep this pairing.
     */
    @JvmStatic
    fun injectTopBarManager(instance: GarvoVanContainerFragment,
        toolbarManager: OneTopBarManager) {
      instance.toolbarManager = toolbarManager
    }

    @JvmStatic
    fun injectViewModelFactory(instance: GarvoVanContainerFragment,
        viewModelFactory: ViewModelFactory) {
      instance.viewModelFactory = viewModelFactory
    }
  }
}
