/*
 * Dagger factory for SolteNoPayeesViewModel. It keeps providers for the payee fetch use case and
 * the safe flow delegate. get() resolves both and builds a view model through newInstance.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.payees

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.sendmoney.domain.usecase.splitpayment.FetchPayeesForSplitPaymentUseCase
import dagger.internal.Factory
import javax.inject.Provider

class SolteNoPayeesViewModelFactory(
    private val fetchPayeesFroSplitPaymentUseCase: Provider<FetchPayeesForSplitPaymentUseCase>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
) : Factory<SolteNoPayeesViewModel> {
  /**
   * Returns a new view model on every call, because no instance is cached here.
   */
  override fun get(): SolteNoPayeesViewModel {
    return newInstance(
        fetchPayeesFroSplitPaymentUseCase = fetchPayeesFroSplitPaymentUseCase.get(),
        safeFlowUseCaseDelegate = safeFlowUseCaseDelegate.get(),
    )
  }

  companion object {
    /**
     * create wraps the providers, while newInstance takes dependencies that are already resolved,
     * so callers holding concrete objects can skip the providers.
     */
    @JvmStatic
    fun create(
        fetchPayeesFroSplitPaymentUseCase: Provider<FetchPayeesForSplitPaymentUseCase>,
        safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    ): SolteNoPayeesViewModelFactory =
        SolteNoPayeesViewModelFactory(
            fetchPayeesFroSplitPaymentUseCase,
            safeFlowUseCaseDelegate,
        )

    @JvmStatic
    fun newInstance(
        fetchPayeesFroSplitPaymentUseCase: FetchPayeesForSplitPaymentUseCase,
        safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    ): SolteNoPayeesViewModel =
        SolteNoPayeesViewModel(
            fetchPayeesFroSplitPaymentUseCase,
            safeFlowUseCaseDelegate,
        )
  }
}
