package com.calnono.one.pl.gartavo.ui.features.success

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.domain.connectivity.usecase.CheckConnectivityUseCase
import com.calnono.one.pl.login.domain.usecase.GetIsBiometricsActiveUseCase
import dagger.internal.Factory

/**
 * Holds providers, not instances. Every get() resolves all three again and builds a new ViewModel.
 */
public class GartaVoSuccessViewModel_Factory(
  private val getIsBiometricsActiveUseCase: L20.a_2<GetIsBiometricsActiveUseCase>,
  private val checkConnectivityUseCase: L20.a_2<CheckConnectivityUseCase>,
  private val safeFlowUseCaseDelegate: L20.a_2<SafeFlowUseCaseDelegate>
) : Factory<GartaVoSuccessViewModel> {
  public override fun `get`(): GartaVoSuccessViewModel =
      newGartaVoSuccessViewModel(getIsBiometricsActiveUseCase.get(),
      checkConnectivityUseCase.get(), safeFlowUseCaseDelegate.get())

  /**
   * create only stores the providers. Nothing is resolved until get() is called.
   */
  public companion object {
    @JvmStatic
    public fun create(getIsBiometricsActiveUseCase: L20.a_2<GetIsBiometricsActiveUseCase>,
        checkConnectivityUseCase: L20.a_2<CheckConnectivityUseCase>,
        safeFlowUseCaseDelegate: L20.a_2<SafeFlowUseCaseDelegate>):
        GartaVoSuccessViewModel_Factory =
        GartaVoSuccessViewModel_Factory(getIsBiometricsActiveUseCase,
        checkConnectivityUseCase, safeFlowUseCaseDelegate)

    // Builds the ViewModel directly from ready instances. The argument order must match the
    // constructor.
    @JvmStatic
    public fun newGartaVoSuccessViewModel(getIsBiometricsActiveUseCase:
        GetIsBiometricsActiveUseCase, checkConnectivityUseCase: CheckConnectivityUseCase,
        safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate): GartaVoSuccessViewModel =
        GartaVoSuccessViewModel(getIsBiometricsActiveUseCase, checkConnectivityUseCase,
        safeFlowUseCaseDelegate)
  }
}
