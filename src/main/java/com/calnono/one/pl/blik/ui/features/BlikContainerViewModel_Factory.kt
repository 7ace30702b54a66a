/*
 * Builds BlikContainerViewModel for Dagger. It holds a provider for the delegate and one for the
 * access-type use case, and on every get it pulls one value from each and passes them to the
 * constructor. create wraps providers in a factory, while newInstance builds a view model straight
 * from ready values.
 */
package com.calnono.one.pl.blik.ui.features

import dagger.internal.Factory
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.domain.usecase.GetBlikAccessTypeUseCase
import javax.inject.Provider

class BlikContainerViewModel_Factory(
    safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    getBlikAccessTypeUseCase: Provider<GetBlikAccessTypeUseCase>
) : Factory<BlikContainerViewModel> {
  private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate> = safeFlowUseCaseDelegate

  private val getBlikAccessTypeUseCaseProvider: Provider<GetBlikAccessTypeUseCase> = getBlikAccessTypeUseCase

  /**
   * Returns a new view model on every call; whether the dependencies are shared depends on what
   * the providers return.
   */
  override fun get(): BlikContainerViewModel {
    return newInstance(safeFlowUseCaseDelegateProvider.get(), getBlikAccessTypeUseCaseProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
        safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
        getBlikAccessTypeUseCase: Provider<GetBlikAccessTypeUseCase>): BlikContainerViewModel_Factory {
      return BlikContainerViewModel_Factory(safeFlowUseCaseDelegate, getBlikAccessTypeUseCase)
    }

    /**
     * get delegates here, so construction happens in one place.
     */
    @JvmStatic
    fun newInstance(safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
        getBlikAccessTypeUseCase: GetBlikAccessTypeUseCase): BlikContainerViewModel {
      return BlikContainerViewModel(safeFlowUseCaseDelegate, getBlikAccessTypeUseCase)
    }
  }
}
