/*
 * Dagger Factory that builds GartaVoContainerViewModel from two Providers. Providers are resolved
 * only when get is called, not when the factory is created.
 */
package com.calnono.one.pl.gartavo.ui.features

import com.calnono.one.domain.common.accesstype.GetAccessTypeUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import dagger.internal.Factory
import javax.inject.Provider

class GartaVoContainerViewModelFactory(
  private val getGartaVoAccessTypeUseCase: Provider<GetAccessTypeUseCase>,
  private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>) :
    Factory<GartaVoContainerViewModel> {
  /**
   * Each call resolves both providers again and returns a new view model. For example, two calls
   * give two separate instances.
   */
  override fun `get`(): GartaVoContainerViewModel =
      newInstance(getGartaVoAccessTypeUseCase.get(), safeFlowUseCaseDelegate.get())

  companion object {
    // Only wraps the providers. Nothing is resolved until get is called.
    @JvmStatic
    fun create(getGartaVoAccessTypeUseCase: Provider<GetAccessTypeUseCase>,
        safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>):
        GartaVoContainerViewModelFactory =
        GartaVoContainerViewModelFactory(getGartaVoAccessTypeUseCase, safeFlowUseCaseDelegate)

    // Takes already resolved dependencies, for callers that do not go through Providers.
    @JvmStatic
    fun newInstance(getGartaVoAccessTypeUseCase: GetAccessTypeUseCase,
        safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate): GartaVoContainerViewModel =
        GartaVoContainerViewModel(getGartaVoAccessTypeUseCase, safeFlowUseCaseDelegate)
  }
}
