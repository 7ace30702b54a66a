/*
 * Builds GarviRaContainerViewModel instances from two providers through Dagger's Factory
 * interface. get reads both providers and passes their values to createViewModel, and
 * createViewModel is the one place here that calls the constructor.
 */
package com.calnono.one.cards.ui.feature.purchasesmap

import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.domain.common.accesstype.GetAccessTypeUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate

class GarviRaContainerViewModelFactory(
  private val getCardsPurchasesMapAccessTypeUseCase: Provider<GetAccessTypeUseCase>,
  private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
) : Factory<GarviRaContainerViewModel> {
  /**
   * Both providers are read on every get, so the providers decide whether the use case and
   * delegate are shared or fresh.
   */
  override fun `get`(): GarviRaContainerViewModel =
      createViewModel(getCardsPurchasesMapAccessTypeUseCase.get(),
      safeFlowUseCaseDelegate.get())

  companion object {
    @JvmStatic
    fun
        create(getCardsPurchasesMapAccessTypeUseCase: Provider<GetAccessTypeUseCase>,
        safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>):
        GarviRaContainerViewModelFactory = GarviRaContainerViewModelFactory(getCardsPurchasesMapAccessTypeUseCase,
        safeFlowUseCaseDelegate)

    @JvmStatic
    fun
        createViewModel(getCardsPurchasesMapAccessTypeUseCase: GetAccessTypeUseCase,
        safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate):
        GarviRaContainerViewModel = GarviRaContainerViewModel(getCardsPurchasesMapAccessTypeUseCase,
        safeFlowUseCaseDelegate)
  }
}
