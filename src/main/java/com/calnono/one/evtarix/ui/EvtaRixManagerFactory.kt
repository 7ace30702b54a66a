/*
 * Turns three providers into a Factory of EvtaRixManager. create only stores the providers, get()
 * pulls one value from each, and newInstance passes those values to the EvtaRixManager constructor
 * in the same order.
 */
package com.calnono.one.evtarix.ui

import app.menu.sections.CoroutineScopeProvider as CoroutineScopeProvider2
import javax.inject.Provider
import dagger.internal.Factory
import app.startup2.StartUpStepsSelector
import com.calnono.one.presentation.navigation.evtarix.naviation.NavigationStartUpActionHolder

/**
 * Each get() resolves all three providers and builds a new EvtaRixManager, so repeated
 * calls never share a manager.
 */
public class EvtaRixManagerFactory(
  private val startUpStepsProviderFactory: Provider<StartUpStepsSelector>,
  private val navigationStartUpStepProvider: Provider<NavigationStartUpActionHolder>,
  private val appScopeProvider: Provider<CoroutineScopeProvider2>
) : Factory<EvtaRixManager> {
  /**
   * No provider is read until get() runs, so the factory can exist before its dependencies are
   * resolved.
   */
  override fun `get`(): EvtaRixManager = newInstance(startUpStepsProviderFactory.get(),
      navigationStartUpStepProvider.get(), appScopeProvider.get())

  public companion object {
    // Stores the providers without calling get() on any of them.
    @JvmStatic
    public fun create(
      startUpStepsProviderFactory: Provider<StartUpStepsSelector>,
      navigationStartUpStep: Provider<NavigationStartUpActionHolder>,
      appScope: Provider<CoroutineScopeProvider2>
    ): EvtaRixManagerFactory = EvtaRixManagerFactory(startUpStepsProviderFactory,
        navigationStartUpStep, appScope)

    // Takes values that are already resolved, so a caller that holds real instances can skip the
    // providers.
    @JvmStatic
    public fun newInstance(
      startUpStepsProviderFactory: StartUpStepsSelector,
      navigationStartUpStep: NavigationStartUpActionHolder,
      appScope: CoroutineScopeProvider2
    ): EvtaRixManager = EvtaRixManager(startUpStepsProviderFactory,
        navigationStartUpStep, appScope)
  }
}
