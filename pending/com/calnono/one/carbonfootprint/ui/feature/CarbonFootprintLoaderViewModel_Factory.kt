/*
 * Dagger factory that builds CarbonFootprintLoaderViewModel from providers of its three
 * dependencies. The providers are kept at construction but not resolved. Each get() call resolves
 * all three and runs the constructor through newInstance, so every call returns a new view model.
 * create is the static way to build the factory, and newInstance builds the view model from
 * instances the caller already holds.
 */
package com.calnono.one.carbonfootprint.ui.feature

import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.carbonfootprint.domain.usecase.GetURLsUseCase
import com.calnono.one.carbonfootprint.domain.usecase.GetWebViewTokensUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate

public class CarbonFootprintLoaderViewModel_Factory(
  getWebViewTokensUseCase: Provider<GetWebViewTokensUseCase>,
  getURLsUseCase: Provider<GetURLsUseCase>,
  safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
) : Factory<CarbonFootprintLoaderViewModel> {
  private val getWebViewTokensUseCase: Provider<GetWebViewTokensUseCase> = getWebViewTokensUseCase

  private val getURLsUseCase: Provider<GetURLsUseCase> = getURLsUseCase

  private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate> = safeFlowUseCaseDelegate

  /**
   * The three providers are resolved here, in argument order, each time get() runs, never when the
   * factory is built.
   */
  public override fun `get`(): CarbonFootprintLoaderViewModel =
      newInstance(getWebViewTokensUseCase.get(), getURLsUseCase.get(), safeFlowUseCaseDelegate.get())

  public companion object {
    @JvmStatic
    public fun create(getWebViewTokensUseCase: Provider<GetWebViewTokensUseCase>,
        getURLsUseCase: Provider<GetURLsUseCase>, safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>):
        CarbonFootprintLoaderViewModel_Factory = CarbonFootprintLoaderViewModel_Factory(
      getWebViewTokensUseCase, getURLsUseCase, safeFlowUseCaseDelegate)

    @JvmStatic
    public fun newInstance(getWebViewTokensUseCase: GetWebViewTokensUseCase, getURLsUseCase:
        GetURLsUseCase, safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate): CarbonFootprintLoaderViewModel =
        CarbonFootprintLoaderViewModel(getWebViewTokensUseCase, getURLsUseCase, safeFlowUseCaseDelegate)
  }
}
