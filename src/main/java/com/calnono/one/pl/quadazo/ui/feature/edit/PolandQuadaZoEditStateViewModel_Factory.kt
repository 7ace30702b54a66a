/*
 * Dagger factory for the state view model. Each get() call asks the single provider for a delegate
 * and builds a new view model through newInstance. The create method wraps a provider in a
 * factory, and newInstance accepts an already resolved delegate.
 */
package com.calnono.one.pl.quadazo.ui.feature.edit

import javax.inject.Provider
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import dagger.internal.Factory

public class PolandQuadaZoEditStateViewModel_Factory(
    safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
) : Factory<PolandQuadaZoEditStateViewModel> {
  private val delegateProvider: Provider<SafeFlowUseCaseDelegate> = safeFlowUseCaseDelegate

  /**
   * The delegate is resolved at this point, not when the factory is built.
   */
  override fun get(): PolandQuadaZoEditStateViewModel {
    return newInstance(delegateProvider.get())
  }

  public companion object {
    @JvmStatic
    public fun create(
        safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>): PolandQuadaZoEditStateViewModel_Factory {
      return PolandQuadaZoEditStateViewModel_Factory(safeFlowUseCaseDelegate)
    }

    @JvmStatic
    public fun newInstance(
        safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate): PolandQuadaZoEditStateViewModel {
      return PolandQuadaZoEditStateViewModel(safeFlowUseCaseDelegate)
    }
  }
}
