/*
 * Gives each dependency of BlikOtherSettingsFragment to the fragment through one static method per
 * dependency, and each method calls a single setter on the instance. The methods keep no state and
 * do not depend on one another, so they can run in any order, and the caller supplies both the
 * fragment and the value.
 */
package com.calnono.one.pl.blik.ui.features.settings.other

import annotations.MethodMarker
import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import analytics2.AnalyticsTracker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.pl.blik.ui.features.InternalNavigator
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import dagger.MembersInjector

class BlikOtherSettingsFragment_MembersInjector : MembersInjector<BlikOtherSettingsFragment> {
  companion object {
    /**
     * Each method has an expression body, so it returns whatever its setter returns; here the
     * DynatraceLogger goes to setLogger.
     */
    @JvmStatic
    @MethodMarker
    fun injectDynatraceManager(instance: BlikOtherSettingsFragment, dynatraceManager: DynatraceLogger)
        = instance.setLogger(dynatraceManager)

    @JvmStatic
    @MethodMarker
    fun injectInternalNavigator(instance: BlikOtherSettingsFragment, internalNavigator: InternalNavigator) =
        instance.setNavigator(internalNavigator)

    @JvmStatic
    @MethodMarker
    fun injectLoadingFragmentManager(instance: BlikOtherSettingsFragment, loadingFragmentManager: LoadingFragmentManager)
        = instance.setLoadingFragmentManager(loadingFragmentManager)

    /**
     * The snackbarHandler argument, a BlikOtherSettingsToasts, is passed to setFragmentNavigator.
     */
    @JvmStatic
    @MethodMarker
    fun injectSnackbarHandler(instance: BlikOtherSettingsFragment, snackbarHandler: BlikOtherSettingsToasts) =
        instance.setFragmentNavigator(snackbarHandler)

    @JvmStatic
    @MethodMarker
    fun injectStringLoader(instance: BlikOtherSettingsFragment, stringLoader: LocalizedStrings) =
        instance.setResources(stringLoader)

    @JvmStatic
    @MethodMarker
    fun injectToolbarManager(instance: BlikOtherSettingsFragment, toolbarManager: GenericToolbarManager) =
        instance.setToolbarManager(toolbarManager)

    /**
     * The AnalyticsTracker is stored through setTagger.
     */
    @JvmStatic
    @MethodMarker
    fun injectTrackerManager(instance: BlikOtherSettingsFragment, trackerManager: AnalyticsTracker) =
        instance.setTagger(trackerManager)

    /**
     * The ViewModelFactory is handed over through setScreenViewModelFactory.
     */
    @JvmStatic
    @MethodMarker
    fun injectViewModelFactory(instance: BlikOtherSettingsFragment, viewModelFactory: ViewModelFactory) =
        instance.setScreenViewModelFactory(viewModelFactory)
  }
}
