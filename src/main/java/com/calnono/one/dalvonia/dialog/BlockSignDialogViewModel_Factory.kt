/*
 * Dagger Factory that builds a BlockSignDialogViewModel from three providers: the signature config
 * use case, the candidate offer use case and the safe-flow delegate. get() takes one value from
 * each provider and passes them to newInstance, so every call constructs a new view model. create
 * wraps the providers in a factory, and newInstance builds the view model from ready instances.
 */
package com.calnono.one.dalvonia.dialog

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.gartaza.usecase.GetCandidateOfferUseCase
import com.calnono.one.dalvonia.steps.otp.usecase.GetOperativeSignatureConfigUseCase
import dagger.internal.Factory
import javax.inject.Provider

class BlockSignDialogViewModel_Factory(
  private val operativeSignatureConfigUseCaseProvider: Provider<GetOperativeSignatureConfigUseCase>,
  private val candidateOfferUseCaseProvider: Provider<GetCandidateOfferUseCase>,
  private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
) : Factory<BlockSignDialogViewModel> {
  /**
   * Pulls a value from each provider on every call, so whether the use cases are shared depends on
   * how those providers are scoped; the view model itself is always new.
   */
  public override fun `get`(): BlockSignDialogViewModel =
      newInstance(operativeSignatureConfigUseCaseProvider.get(), candidateOfferUseCaseProvider.get(), safeFlowUseCaseDelegateProvider.get())

  public companion object {
    @JvmStatic
    public fun create(operativeSignatureConfigUseCaseProvider: Provider<GetOperativeSignatureConfigUseCase>, candidateOfferUseCaseProvider: Provider<GetCandidateOfferUseCase>, safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>):
        BlockSignDialogViewModel_Factory =
        BlockSignDialogViewModel_Factory(operativeSignatureConfigUseCaseProvider,candidateOfferUseCaseProvider,safeFlowUseCaseDelegateProvider)

    // Lets callers that already hold the three dependencies build the view model without
    // providers.
    @JvmStatic
    public fun newInstance(getOperativeSignatureConfigUseCase: GetOperativeSignatureConfigUseCase,
        getCandidateOfferUseCase: GetCandidateOfferUseCase,
        safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate): BlockSignDialogViewModel =
        BlockSignDialogViewModel(getOperativeSignatureConfigUseCase,getCandidateOfferUseCase,safeFlowUseCaseDelegate)
  }
}
