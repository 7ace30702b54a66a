/*
 * Builds DefaultViewModel instances for Dagger. The factory holds providers for the global
 * user-prefs flow use case and the safe-flow delegate, and each get() takes one value from each
 * provider and passes both to newInstance, which calls the constructor. create is the static entry
 * point that wraps the two providers in a new factory.
 */
package com.calnono.one.storage.product

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.storage.product.ProductHomeDiscreetModeDelegate.DefaultViewModel
import com.calnono.one.storage.userprefs.GetGlobalUserPrefsFlowUseCase
import dagger.internal.Factory

class DefaultViewModel_Factory(
  private val userPrefsFlowUseCaseProvider: javax.inject.Provider<GetGlobalUserPrefsFlowUseCase>,
  private val safeFlowUseCaseDelegateProvider: javax.inject.Provider<SafeFlowUseCaseDelegate>,
) : Factory<DefaultViewModel> {
  /**
   * The providers are read on every call, so whether two ViewModels share these dependencies
   * depends on how the providers are scoped.
   */
  override fun `get`(): DefaultViewModel =
      newInstance(userPrefsFlowUseCaseProvider.get(), safeFlowUseCaseDelegateProvider.get())

  public companion object {
    @JvmStatic
    public fun create(
        getGlobalUserPrefsFlowUseCase: javax.inject.Provider<GetGlobalUserPrefsFlowUseCase>,
        safeFlowUseCaseDelegate: javax.inject.Provider<SafeFlowUseCaseDelegate>,
    ): DefaultViewModel_Factory = DefaultViewModel_Factory(getGlobalUserPrefsFlowUseCase,
        safeFlowUseCaseDelegate)

    @JvmStatic
    public fun newInstance(getGlobalUserPrefsFlowUseCase: GetGlobalUserPrefsFlowUseCase,
        safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate): DefaultViewModel =
        DefaultViewModel(getGlobalUserPrefsFlowUseCase, safeFlowUseCaseDelegate)
  }
}
