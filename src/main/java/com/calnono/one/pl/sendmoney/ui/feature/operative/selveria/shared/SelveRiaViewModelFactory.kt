package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.sendmoney.domain.usecase.selveria.FetchInitialSelveRiaFormDataUseCase

/**
 * Builds SelveRiaViewModel from the two injected dependencies; the companion mirrors the
 * constructor and the get() path for static callers.
 */
public class SelveRiaViewModelFactory(
  private val fetchInitialFormDataUseCase: a_2<FetchInitialSelveRiaFormDataUseCase>,
  private val safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
) : e_2<SelveRiaViewModel> {
  /**
   * Both dependencies are read at call time and a new SelveRiaViewModel is built on every call;
   * nothing is cached here.
   */
  public override fun `get`(): SelveRiaViewModel = newInstance(fetchInitialFormDataUseCase.get(),
      safeFlowUseCaseDelegate.get())

  public companion object {
    @JvmStatic
    public fun create(fetchInitialFormDataUseCase: a_2<FetchInitialSelveRiaFormDataUseCase>,
        safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>):
        SelveRiaViewModelFactory = SelveRiaViewModelFactory(fetchInitialFormDataUseCase,
        safeFlowUseCaseDelegate)

    @JvmStatic
    public fun newInstance(fetchInitialFormDataUseCase: FetchInitialSelveRiaFormDataUseCase,
        safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate): SelveRiaViewModel =
        SelveRiaViewModel(fetchInitialFormDataUseCase, safeFlowUseCaseDelegate)
  }
}
