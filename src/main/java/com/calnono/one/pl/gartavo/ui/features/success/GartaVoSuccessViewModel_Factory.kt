/*
 * Builds GartaVoSuccessViewModel for Dagger from three providers. The factory stores the providers
 * and resolves them on every get call, so each call makes a new view model wired with whatever
 * instances the providers return at that moment. create wraps the providers in a factory, while
 * newGartaVoSuccessViewModel calls the constructor with values that are already resolved.
 */
package com.calnono.one.pl.gartavo.ui.features.success

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.domain.connectivity.usecase.CheckConnectivityUseCase
import com.calnono.one.pl.login.domain.usecase.GetIsBiometricsActiveUseCase
import dagger.internal.Factory

public class GartaVoSuccessViewModel_Factory(
  private val getIsBiometricsActiveUseCase: javax.inject.Provider<GetIsBiometricsActiveUseCase>,
  private val checkConnectivityUseCase: javax.inject.Provider<CheckConnectivityUseCase>,
  private val safeFlowUseCaseDelegate: javax.inject.Provider<SafeFlowUseCaseDelegate>
) : Factory<GartaVoSuccessViewModel> {
  /**
   * Providers are queried in constructor parameter order: the biometrics use case, then the
   * connectivity check, then the safe-flow delegate.
   */
  public override fun `get`(): GartaVoSuccessViewModel =
      newGartaVoSuccessViewModel(getIsBiometricsActiveUseCase.get(),
      checkConnectivityUseCase.get(), safeFlowUseCaseDelegate.get())

  public companion object {
    @JvmStatic
    public fun create(getIsBiometricsActiveUseCase: javax.inject.Provider<GetIsBiometricsActiveUseCase>,
        checkConnectivityUseCase: javax.inject.Provider<CheckConnectivityUseCase>,
        safeFlowUseCaseDelegate: javax.inject.Provider<SafeFlowUseCaseDelegate>):
        GartaVoSuccessViewModel_Factory =
        GartaVoSuccessViewModel_Factory(getIsBiometricsActiveUseCase,
        checkConnectivityUseCase, safeFlowUseCaseDelegate)

    // Takes plain instances rather than providers, so it can be called when the values are already
    // in hand.
    @JvmStatic
    public fun newGartaVoSuccessViewModel(getIsBiometricsActiveUseCase:
        GetIsBiometricsActiveUseCase, checkConnectivityUseCase: CheckConnectivityUseCase,
        safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate): GartaVoSuccessViewModel =
        GartaVoSuccessViewModel(getIsBiometricsActiveUseCase, checkConnectivityUseCase,
        safeFlowUseCaseDelegate)
  }
}
