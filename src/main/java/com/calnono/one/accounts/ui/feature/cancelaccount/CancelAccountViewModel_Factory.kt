/*
 * Creates CancelAccountViewModel instances for dependency injection. create wraps the two
 * providers in a factory. get reads both providers and passes the values to newInstance, which
 * calls the constructor.
 */
package com.calnono.one.accounts.ui.feature.cancelaccount

import dagger.internal.Factory as InstanceFactory
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.gartaza.usecase.GetCandidateOffersUseCase
import javax.inject.Provider as ValueProvider

class CancelAccountViewModel_Factory(
  private val getCandidateOffersUseCase: ValueProvider<GetCandidateOffersUseCase>,
  private val safeFlowUseCaseDelegate: ValueProvider<SafeFlowUseCaseDelegate>,
) : InstanceFactory<CancelAccountViewModel> {
  /**
   * The providers are read on every call, so each get builds a new view model from whatever the
   * providers return at that moment.
   */
  override fun `get`(): CancelAccountViewModel =
      newInstance(getCandidateOffersUseCase.get(), safeFlowUseCaseDelegate.get())

  public companion object {
    @JvmStatic
    public fun create(
      getCandidateOffersUseCase: ValueProvider<GetCandidateOffersUseCase>,
      safeFlowUseCaseDelegate: ValueProvider<SafeFlowUseCaseDelegate>,
    ): CancelAccountViewModel_Factory = CancelAccountViewModel_Factory(getCandidateOffersUseCase,
        safeFlowUseCaseDelegate)

    public fun newInstance(getCandidateOffersUseCase: GetCandidateOffersUseCase,
        safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate): CancelAccountViewModel =
        CancelAccountViewModel(getCandidateOffersUseCase, safeFlowUseCaseDelegate)
  }
}
