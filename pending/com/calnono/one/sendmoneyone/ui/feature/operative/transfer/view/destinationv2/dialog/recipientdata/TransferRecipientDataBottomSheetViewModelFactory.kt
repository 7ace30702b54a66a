/*
 * Builds TransferRecipientDataBottomSheetViewModel instances for Dagger from seven providers of
 * its dependencies. The constructor only stores the providers. get() pulls one value from each
 * provider and hands them to newInstance, which calls the view-model constructor with the same
 * arguments. create is a static route to the same constructor. Nothing is cached here, so whether
 * two view models share a dependency depends only on what each provider returns.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.dialog.recipientdata

import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.GetDuplicatedIbanPayeeUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.IsDuplicatedAliasUseCase
import app.sendmoney.mapping.SendMoneyViewHelper
import app.store.Store
import app.transfer.steps.TransferRequestFactory

class TransferRecipientDataBottomSheetViewModelFactory(
    private val `safeFlowUseCaseDelegate`: javax.inject.Provider<SafeFlowUseCaseDelegate>,
    private val `getDuplicatedIbanPayeeUseCase`: javax.inject.Provider<GetDuplicatedIbanPayeeUseCase>,
    private val `isDuplicatedAliasUseCase`: javax.inject.Provider<IsDuplicatedAliasUseCase>,
    private val `transferRequestProvider`: javax.inject.Provider<TransferRequestFactory>,
    private val `sendMoneyOperativeDecorator`: javax.inject.Provider<SendMoneyViewHelper>,
    private val `loadingViewModelManager`: javax.inject.Provider<LoadingViewModelManager>,
    private val `sharedDataInterface`: javax.inject.Provider<Store>,
) : dagger.internal.Factory<TransferRecipientDataBottomSheetViewModel> {
  /**
   * Providers are resolved here rather than at construction, so every call looks each dependency
   * up again and yields a new view model.
   */
  override fun `get`(): TransferRecipientDataBottomSheetViewModel {
    return newInstance(safeFlowUseCaseDelegate.get(), getDuplicatedIbanPayeeUseCase.get(),
        isDuplicatedAliasUseCase.get(), transferRequestProvider.get(),
        sendMoneyOperativeDecorator.get(), loadingViewModelManager.get(), sharedDataInterface.get())
  }

  companion object {
    @JvmStatic
    fun create(safeFlowUseCaseDelegate: javax.inject.Provider<SafeFlowUseCaseDelegate>,
        getDuplicatedIbanPayeeUseCase: javax.inject.Provider<GetDuplicatedIbanPayeeUseCase>,
        isDuplicatedAliasUseCase: javax.inject.Provider<IsDuplicatedAliasUseCase>,
        transferRequestProvider: javax.inject.Provider<TransferRequestFactory>,
        sendMoneyOperativeDecorator: javax.inject.Provider<SendMoneyViewHelper>,
        loadingViewModelManager: javax.inject.Provider<LoadingViewModelManager>,
        sharedDataInterface: javax.inject.Provider<Store>): TransferRecipientDataBottomSheetViewModelFactory =
        TransferRecipientDataBottomSheetViewModelFactory(safeFlowUseCaseDelegate,
        getDuplicatedIbanPayeeUseCase, isDuplicatedAliasUseCase, transferRequestProvider,
        sendMoneyOperativeDecorator, loadingViewModelManager, sharedDataInterface)

    /**
     * Builds the view model from already resolved dependencies, with no providers involved. get()
     * routes through here, so construction lives in one place.
     */
    @JvmStatic
    fun newInstance(safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
        getDuplicatedIbanPayeeUseCase: GetDuplicatedIbanPayeeUseCase,
        isDuplicatedAliasUseCase: IsDuplicatedAliasUseCase,
        transferRequestProvider: TransferRequestFactory,
        sendMoneyOperativeDecorator: SendMoneyViewHelper,
        loadingViewModelManager: LoadingViewModelManager, sharedDataInterface: Store):
        TransferRecipientDataBottomSheetViewModel = TransferRecipientDataBottomSheetViewModel(safeFlowUseCaseDelegate,
        getDuplicatedIbanPayeeUseCase, isDuplicatedAliasUseCase, transferRequestProvider,
        sendMoneyOperativeDecorator, loadingViewModelManager, sharedDataInterface)
  }
}
