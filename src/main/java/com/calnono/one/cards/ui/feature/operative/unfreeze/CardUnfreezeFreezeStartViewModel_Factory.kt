/*
 * Builds CardUnfreezeFreezeStartViewModel for Dagger. get() draws one value from each of the three
 * Providers on every call and passes them to createViewModel. newInstance only wraps the
 * Providers, so no dependency is resolved until get() runs.
 */
package com.calnono.one.cards.ui.feature.operative.unfreeze

import com.calnono.one.cards.domain.usecase.operative.unfreeze.UnfreezeCardPreSetUpUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import javax.inject.Provider
import dagger.internal.Factory
import app.store.Store

internal class CardUnfreezeFreezeStartViewModel_Factory(
  private val preSetUpUseCase: Provider<UnfreezeCardPreSetUpUseCase>,
  private val sharedDataInterface: Provider<Store>,
  private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
) : Factory<CardUnfreezeFreezeStartViewModel> {
  /**
   * Every call resolves the Providers again, so whether instances are shared depends on their
   * bindings.
   */
  override fun `get`(): CardUnfreezeFreezeStartViewModel = createViewModel(preSetUpUseCase
      = preSetUpUseCase.get(),
      sharedDataInterface = sharedDataInterface.get(),
      safeFlowUseCaseDelegate = safeFlowUseCaseDelegate.get())

  public companion object {
    @JvmStatic
    public fun newInstance(
      preSetUpUseCase: Provider<UnfreezeCardPreSetUpUseCase>,
      sharedDataInterface: Provider<Store>,
      safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    ): CardUnfreezeFreezeStartViewModel_Factory =
        CardUnfreezeFreezeStartViewModel_Factory(preSetUpUseCase, sharedDataInterface,
        safeFlowUseCaseDelegate)

    // Calls the constructor directly, so it can build the view model from ready-made dependencies
    // without any Providers.
    @JvmStatic
    public fun createViewModel(
      preSetUpUseCase: UnfreezeCardPreSetUpUseCase,
      sharedDataInterface: Store,
      safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    ): CardUnfreezeFreezeStartViewModel = CardUnfreezeFreezeStartViewModel(preSetUpUseCase,
        sharedDataInterface, safeFlowUseCaseDelegate)
  }
}
