package com.calnono.one.storage.product

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.storage.product.ProductHomeDiscreetModeDelegate.DefaultViewModel
import com.calnono.one.storage.userprefs.GetGlobalUserPrefsFlowUseCase
import dagger.internal.Factory

class DefaultViewModel_Factory(
  private val userPrefsFlowUseCaseProvider: L20.a_2<GetGlobalUserPrefsFlowUseCase>,
  private val safeFlowUseCaseDelegateProvider: L20.a_2<SafeFlowUseCaseDelegate>,
) : Factory<DefaultViewModel> {
  /**
   * Each call takes fresh values from both providers and builds a new DefaultViewModel.
   */
  override fun `get`(): DefaultViewModel =
      newInstance(userPrefsFlowUseCaseProvider.get(), safeFlowUseCaseDelegateProvider.get())

  public companion object {
    // Only stores the providers; nothing is resolved until get is called.
    @JvmStatic
    public fun create(
        getGlobalUserPrefsFlowUseCase: L20.a_2<GetGlobalUserPrefsFlowUseCase>,
        safeFlowUseCaseDelegate: L20.a_2<SafeFlowUseCaseDelegate>,
    ): DefaultViewModel_Factory = DefaultViewModel_Factory(getGlobalUserPrefsFlowUseCase,
        safeFlowUseCaseDelegate)

    // Builds the view model from ready instances, without going through any provider.
    @JvmStatic
    public fun newInstance(getGlobalUserPrefsFlowUseCase: GetGlobalUserPrefsFlowUseCase,
        safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate): DefaultViewModel =
        DefaultViewModel(getGlobalUserPrefsFlowUseCase, safeFlowUseCaseDelegate)
  }
}
