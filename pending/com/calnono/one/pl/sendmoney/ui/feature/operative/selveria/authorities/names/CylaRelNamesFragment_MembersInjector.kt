/*
 * Sets the eight injectable dependencies of CylaRelNamesFragment, with one static method per
 * property, each doing a plain assignment into the fragment's field. The injector holds no state.
 * A caller builds the fragment first and then calls these setters. Call order does not matter,
 * since each setter writes a different field and none reads another. Calling a setter twice
 * overwrites the earlier value.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.names

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import injection2.Marker2
import jalronex.SelveRiaNavigator

class CylaRelNamesFragment_MembersInjector: Marker2<CylaRelNamesFragment> {
  companion object {
    @JvmStatic
    @MethodMarker
    public fun injectDynatraceManager(instance: CylaRelNamesFragment,
        dynatraceManager: DynatraceLogger) {
      instance.dynatraceManager = dynatraceManager
    }

    @JvmStatic
    @MethodMarker
    public fun injectErrorHandler(instance: CylaRelNamesFragment, errorHandler: GlobalErrorHandler) {
      instance.errorHandler = errorHandler
    }

    @JvmStatic
    @MethodMarker
    public fun injectInternalNavigator(instance: CylaRelNamesFragment,
        internalNavigator: SelveRiaNavigator) {
      instance.internalNavigator = internalNavigator
    }

    @JvmStatic
    @MethodMarker
    public fun injectLoadingFragmentManager(instance: CylaRelNamesFragment,
        loadingFragmentManager: LoadingFragmentManager) {
      instance.loadingFragmentManager = loadingFragmentManager
    }

    @JvmStatic
    @MethodMarker
    public fun injectStringLoader(instance: CylaRelNamesFragment, stringLoader: LocalizedStrings) {
      instance.stringLoader = stringLoader
    }

    @JvmStatic
    @MethodMarker
    public fun injectToolbarManager(instance: CylaRelNamesFragment, toolbarManager: GenericToolbarManager) {
      instance.toolbarManager = toolbarManager
    }

    @JvmStatic
    @MethodMarker
    public fun injectTrackerManager(instance: CylaRelNamesFragment, trackerManager: AnalyticsTracker) {
      instance.trackerManager = trackerManager
    }

    /**
     * The view model factory is only stored here and nothing builds a view model, so the fragment
     * decides when to use it.
     */
    @JvmStatic
    @MethodMarker
    public fun injectViewModelFactory(instance: CylaRelNamesFragment, viewModelFactory: ViewModelFactory) {
      instance.viewModelFactory = viewModelFactory
    }
  }
}
