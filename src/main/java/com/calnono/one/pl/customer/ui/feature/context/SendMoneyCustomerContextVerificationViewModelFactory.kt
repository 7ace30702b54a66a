/*
 * Builds SendMoneyCustomerContextVerificationViewModel for injection. create stores two providers.
 * get() then resolves each provider once per call and passes the values to newInstance, which
 * calls the constructor directly.
 */
package com.calnono.one.pl.customer.ui.feature.context

import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.customer.domain.usecase.GetIsCustomerContextAllowedToSendMoneyUseCase

public class SendMoneyCustomerContextVerificationViewModelFactory(
  private val allowedToSendMoneyUseCaseProvider: Provider<GetIsCustomerContextAllowedToSendMoneyUseCase>,
  private val safeFlowDelegateProvider: Provider<SafeFlowUseCaseDelegate>
) : Factory<SendMoneyCustomerContextVerificationViewModel> {
  /**
   * The use-case provider is read first and the safe-flow delegate second, matching the
   * constructor.
   */
  public override fun `get`(): SendMoneyCustomerContextVerificationViewModel =
      FactoryHelper.newInstance(allowedToSendMoneyUseCaseProvider.get(),
      safeFlowDelegateProvider.get())

  public companion object FactoryHelper {
    @JvmStatic
    public fun create(
      allowedToSendMoneyUseCaseProvider: Provider<GetIsCustomerContextAllowedToSendMoneyUseCase>,
      safeFlowDelegateProvider: Provider<SafeFlowUseCaseDelegate>
    ): SendMoneyCustomerContextVerificationViewModelFactory =
        SendMoneyCustomerContextVerificationViewModelFactory(allowedToSendMoneyUseCaseProvider,
        safeFlowDelegateProvider)

    // This builds the view model from ready instances, skipping the providers.
    @JvmStatic
    public fun newInstance(allowedToSendMoneyUseCase: GetIsCustomerContextAllowedToSendMoneyUseCase,
        safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate):
        SendMoneyCustomerContextVerificationViewModel =
        SendMoneyCustomerContextVerificationViewModel(allowedToSendMoneyUseCase,
            safeFlowUseCaseDelegate)
  }
}
