/*
 * Builds CustomerContextBottomSheetViewModel from three providers. create only stores the
 * providers, so no dependency is resolved until get() runs. Each get() call reads one value from
 * every provider and hands the values to newInstance, which calls the constructor with the same
 * argument order. Whether repeated get() calls share dependencies depends on the Provider objects
 * passed in.
 */
package com.calnono.one.pl.customer.ui.feature.context

import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.customer.domain.usecase.ActiveCustomerContextUseCase
import com.calnono.one.pl.customer.domain.usecase.GetCustomerContextListUseCase

public class CustomerContextBottomSheetViewModelFactory(
  private val customerContextListUseCaseProvider: Provider<GetCustomerContextListUseCase>,
  private val activeCustomerContextUseCaseProvider: Provider<ActiveCustomerContextUseCase>,
  private val safeFlowDelegateProvider: Provider<SafeFlowUseCaseDelegate>
) : Factory<CustomerContextBottomSheetViewModel> {
  /**
   * The providers are read in constructor order: customer context list, active context, then
   * safe-flow delegate. Swapping two providers of different types would fail to compile.
   */
  public override fun `get`(): CustomerContextBottomSheetViewModel =
      FactoryHelper.newInstance(customerContextListUseCaseProvider.get(),
      activeCustomerContextUseCaseProvider.get(), safeFlowDelegateProvider.get())

  public companion object FactoryHelper {
    @JvmStatic
    public fun create(
      customerContextListUseCaseProvider: Provider<GetCustomerContextListUseCase>,
      activeCustomerContextUseCaseProvider: Provider<ActiveCustomerContextUseCase>,
      safeFlowDelegateProvider: Provider<SafeFlowUseCaseDelegate>
    ): CustomerContextBottomSheetViewModelFactory =
        CustomerContextBottomSheetViewModelFactory(customerContextListUseCaseProvider,
        activeCustomerContextUseCaseProvider, safeFlowDelegateProvider)

    // This lets callers that already hold the three dependencies build the view model without any
    // providers.
    @JvmStatic
    public fun newInstance(customerContextListUseCase: GetCustomerContextListUseCase,
        activeCustomerContextUseCase: ActiveCustomerContextUseCase,
        safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate):
        CustomerContextBottomSheetViewModel =
            CustomerContextBottomSheetViewModel(customerContextListUseCase,
            activeCustomerContextUseCase, safeFlowUseCaseDelegate)
  }
}
