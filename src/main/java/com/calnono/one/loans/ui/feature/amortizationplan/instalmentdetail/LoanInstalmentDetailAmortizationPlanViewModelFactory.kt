/*
 * Builds LoanInstalmentDetailAmortizationPlanViewModel instances for Dagger from three providers.
 * The factory keeps the providers and resolves each one only when get is called. It then hands the
 * results to newInstance, which calls the view model constructor in the same argument order.
 */
package com.calnono.one.loans.ui.feature.amortizationplan.instalmentdetail

import javax.inject.Provider
import dagger.internal.Factory
import app.store.Store
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.loans.domain.usecase.newtransaction.detail.GetLoanInstalmentDetailDataUseCase

/**
 * Holds providers rather than instances, so each get call pulls a value from every provider under
 * whatever scope that provider applies.
 */
public class LoanInstalmentDetailAmortizationPlanViewModelFactory(
  private val getLoanInstalmentDetailDataUseCase: Provider<GetLoanInstalmentDetailDataUseCase>,
  private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
  private val sharedDataInterface: Provider<Store>,
) : Factory<LoanInstalmentDetailAmortizationPlanViewModel> {
  override fun `get`(): LoanInstalmentDetailAmortizationPlanViewModel =
      newInstance(getLoanInstalmentDetailDataUseCase.get(),
      safeFlowUseCaseDelegate.get(), sharedDataInterface.get())

  public companion object {
    // Wraps the given providers in a new factory without resolving any of them.
    @JvmStatic
    public fun create(
      getLoanInstalmentDetailDataUseCase: Provider<GetLoanInstalmentDetailDataUseCase>,
      safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
      sharedDataInterface: Provider<Store>,
    ): LoanInstalmentDetailAmortizationPlanViewModelFactory = LoanInstalmentDetailAmortizationPlanViewModelFactory(getLoanInstalmentDetailDataUseCase,
        safeFlowUseCaseDelegate, sharedDataInterface)

    // Builds the view model directly from ready instances and bypasses the providers.
    @JvmStatic
    public fun newInstance(
      getLoanInstalmentDetailDataUseCase: GetLoanInstalmentDetailDataUseCase,
      safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
      sharedDataInterface: Store,
    ): LoanInstalmentDetailAmortizationPlanViewModel = LoanInstalmentDetailAmortizationPlanViewModel(getLoanInstalmentDetailDataUseCase,
        safeFlowUseCaseDelegate, sharedDataInterface)
  }
}
