/*
 * Sets the dependencies of HardwareTokenLoginFragment by direct property assignment, with one
 * static method for each of its six dependencies. Each method takes the fragment and one value and
 * overwrites the matching property. The methods do not depend on each other, but all must run
 * before the fragment reads those properties.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.sfa.hardwaretoken

import analytics2.AnalyticsTracker
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.pl.login.ui.features.unremembereduser.sfa.SfaEventRenderer
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import dagger.MembersInjector

public class HardwareTokenLoginFragmentMembersInjector :
    MembersInjector<HardwareTokenLoginFragment> {

  public companion object {
    @JvmStatic
    public fun injectLoadingFragmentManager(
      instance: HardwareTokenLoginFragment,
      loadingFragmentManager: LoadingFragmentManager,
    ) {
      instance.loadingFragmentManager = loadingFragmentManager
    }

    @JvmStatic
    public fun injectSfaEventRenderer(
      instance: HardwareTokenLoginFragment,
      sfaEventRenderer: SfaEventRenderer,
    ) {
      instance.sfaEventRenderer = sfaEventRenderer
    }

    @JvmStatic
    public fun injectStringLoader(instance: HardwareTokenLoginFragment, stringLoader: LocalizedStrings) {
      instance.stringLoader = stringLoader
    }

    @JvmStatic
    public fun injectToolbarManager(
      instance: HardwareTokenLoginFragment,
      toolbarManager: GenericToolbarManager,
    ) {
      instance.toolbarManager = toolbarManager
    }

    @JvmStatic
    public fun injectTrackerManager(instance: HardwareTokenLoginFragment, trackerManager: AnalyticsTracker) {
      instance.trackerManager = trackerManager
    }

    @JvmStatic
    public fun injectViewModelFactory(
      instance: HardwareTokenLoginFragment,
      viewModelFactory: ViewModelFactory,
    ) {
      instance.viewModelFactory = viewModelFactory
    }
  }
}
