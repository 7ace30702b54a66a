/*
 * Assigns the alias details fragment's collaborators, one per static method. Each method takes the
 * fragment and one dependency and writes it straight into the matching fragment property. The
 * methods hold no state and do not depend on each other, so they can run in any order. A fragment
 * property only has a value once its matching method has run.
 */
package com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.aliasdetails

import analytics2.AnalyticsTracker
import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.pl.blik.ui.features.InternalNavigator
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import injection2.Marker2

public class BlikOcAliasDetailsFragmentMembersInjector : Marker2<BlikOcAliasDetailsFragment> {
  public companion object {
    @JvmStatic
    public fun injectErrorHandler(instance: BlikOcAliasDetailsFragment, errorHandler: GlobalErrorHandler) {
        instance.errorHandler = errorHandler
    }

    @JvmStatic
    public fun injectInternalNavigator(instance: BlikOcAliasDetailsFragment, internalNavigator: InternalNavigator) {
        instance.internalNavigator = internalNavigator
    }

    @JvmStatic
    public fun injectViewModelFactory(instance: BlikOcAliasDetailsFragment, viewModelFactory: ViewModelFactory) {
        instance.viewModelFactory = viewModelFactory
    }

    @JvmStatic
    public fun injectLoadingFragmentManager(instance: BlikOcAliasDetailsFragment,
        loadingFragmentManager: LoadingFragmentManager) {
        instance.loadingFragmentManager = loadingFragmentManager
    }

    @JvmStatic
    public fun injectStringLoader(instance: BlikOcAliasDetailsFragment, stringLoader: LocalizedStrings) {
        instance.stringLoader = stringLoader
    }

    @JvmStatic
    public fun injectToolbarManager(instance: BlikOcAliasDetailsFragment, toolbarManager: GenericToolbarManager) {
        instance.toolbarManager = toolbarManager
    }

    @JvmStatic
    public fun injectTrackerManager(instance: BlikOcAliasDetailsFragment, trackerManager: AnalyticsTracker) {
        instance.trackerManager = trackerManager
    }

    /**
     * Because every parameter is a non-null Kotlin type, a null passed from Java fails with an
     * exception before the assignment runs.
     */
    @JvmStatic
    public fun injectDynatraceManager(instance: BlikOcAliasDetailsFragment, dynatraceManager: DynatraceLogger) {
        instance.dynatraceManager = dynatraceManager
    }
  }
}
