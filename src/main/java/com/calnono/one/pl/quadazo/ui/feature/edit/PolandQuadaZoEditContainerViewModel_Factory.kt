/*
 * Dagger factory for the container view model. Dagger calls get(), which pulls one value from each
 * provider and passes both to newInstance. The static create builds the factory from two
 * providers. newInstance builds the view model straight from ready values, so the provider step is
 * skipped.
 */
package com.calnono.one.pl.quadazo.ui.feature.edit

import javax.inject.Provider
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.quadazo.domain.usecase.GetLimitsAccessTypeUseCase
import dagger.internal.Factory

public class PolandQuadaZoEditContainerViewModel_Factory(
    safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    getLimitsAccessTypeUseCase: Provider<GetLimitsAccessTypeUseCase>
) : Factory<PolandQuadaZoEditContainerViewModel> {
  private val safeFlowDelegateProvider: Provider<SafeFlowUseCaseDelegate> = safeFlowUseCaseDelegate

  private val getLimitsAccessTypeUseCaseProvider: Provider<GetLimitsAccessTypeUseCase> = getLimitsAccessTypeUseCase

  /**
   * Providers are asked again on each call, so every call builds a new view model. Whether the
   * dependencies are shared depends on how they are scoped.
   */
  override fun get(): PolandQuadaZoEditContainerViewModel {
    return newInstance(safeFlowDelegateProvider.get(), getLimitsAccessTypeUseCaseProvider.get())
  }

  public companion object {
    @JvmStatic
    public fun create(
        safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
        getLimitsAccessTypeUseCase: Provider<GetLimitsAccessTypeUseCase>): PolandQuadaZoEditContainerViewModel_Factory {
      // Only wraps the providers; nothing is resolved until get() is called.
      return PolandQuadaZoEditContainerViewModel_Factory(safeFlowUseCaseDelegate, getLimitsAccessTypeUseCase)
    }

    @JvmStatic
    public fun newInstance(
        safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
        getLimitsAccessTypeUseCase: GetLimitsAccessTypeUseCase): PolandQuadaZoEditContainerViewModel {
      return PolandQuadaZoEditContainerViewModel(safeFlowUseCaseDelegate, getLimitsAccessTypeUseCase)
    }
  }
}
