/*
 * Builds LimitsEntrancesViewModel instances for Dagger. The factory holds one Provider for each of
 * the four dependencies. On every get call, it pulls a value from each Provider and passes them to
 * newInstance in constructor order. create only wraps the providers into a factory. newInstance
 * constructs the view model directly from dependencies that are already resolved.
 */
package com.calnono.one.pl.quadazo.ui.feature.edit.entrances

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.quadazo.domain.usecase.GetCardsIdentifiersUseCase
import com.calnono.one.pl.quadazo.domain.usecase.GetOperationalAllOptionsUseCase
import com.calnono.one.pl.quadazo.domain.usecase.IsBtsLimitsFormAvailableUseCase
import dagger.internal.Factory
import javax.inject.Provider

class LimitsEntrancesViewModelFactory(
  private val getCardsIdentifiersUseCase: Provider<GetCardsIdentifiersUseCase>,
  private val getOperationalAllOptionsUseCase: Provider<GetOperationalAllOptionsUseCase>,
  private val isBtsLimitsFormAvailableUseCase: Provider<IsBtsLimitsFormAvailableUseCase>,
  private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
) : Factory<LimitsEntrancesViewModel> {
  /**
   * The providers are resolved on every call and each call constructs a new view model. Whether
   * the use cases are shared between calls depends on how each Provider is bound.
   */
  override fun `get`(): LimitsEntrancesViewModel = newInstance(getCardsIdentifiersUseCase.get(), getOperationalAllOptionsUseCase.get(), isBtsLimitsFormAvailableUseCase.get(),
      safeFlowUseCaseDelegate.get())

  companion object {
    // Nothing is resolved here; the providers are only stored until get is called.
    @JvmStatic
    fun create(getCardsIdentifiersUseCase: Provider<GetCardsIdentifiersUseCase>, getOperationalAllOptionsUseCase: Provider<GetOperationalAllOptionsUseCase>,
        isBtsLimitsFormAvailableUseCase: Provider<IsBtsLimitsFormAvailableUseCase>,
        safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>): LimitsEntrancesViewModelFactory = LimitsEntrancesViewModelFactory(getCardsIdentifiersUseCase,
        getOperationalAllOptionsUseCase, isBtsLimitsFormAvailableUseCase, safeFlowUseCaseDelegate)

    // Skips the Providers entirely, so it suits callers that already hold the four dependencies;
    // the argument order mirrors the view model constructor.
    @JvmStatic
    fun newInstance(getCardsIdentifiersUseCase: GetCardsIdentifiersUseCase, getOperationalAllOptionsUseCase: GetOperationalAllOptionsUseCase,
        isBtsLimitsFormAvailableUseCase: IsBtsLimitsFormAvailableUseCase,
        safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate): LimitsEntrancesViewModel = LimitsEntrancesViewModel(getCardsIdentifiersUseCase,
        getOperationalAllOptionsUseCase, isBtsLimitsFormAvailableUseCase, safeFlowUseCaseDelegate)
  }
}
