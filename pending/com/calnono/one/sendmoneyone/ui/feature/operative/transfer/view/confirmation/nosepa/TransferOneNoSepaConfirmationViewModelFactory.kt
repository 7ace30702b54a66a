/*
 * Builds TransferOneNoSepaConfirmationViewModel for Dagger from eight dependencies, each held as a
 * javax.inject Provider. get() resolves every provider at the moment it is called and passes the
 * results to newInstance, which calls the view model constructor. create only wraps the eight
 * providers in a new factory, so nothing is resolved until get() runs. Parameter names keep the
 * dependency names used elsewhere, such as transferSummaryDecorator for an
 * OperativeTransferInfoProvider.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.confirmation.nosepa

import app.sendmoney.mapping.OperativeTransferInfoProvider
import app.store.Store
import app.transfer.steps.TransferRequestFactory
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.ConfirmNoSepaTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.ExecuteNoSepaTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.GetCMCOfferUseCase
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Providers are stored instead of values so each get() call fetches its dependencies anew, and
 * whether those are new objects depends on how each provider is scoped.
 */
public class TransferOneNoSepaConfirmationViewModelFactory(
  private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
  private val sharedDataInterfaceProvider: Provider<Store>,
  private val loadingViewModelManagerProvider: Provider<LoadingViewModelManager>,
  private val transferRequestProviderProvider: Provider<TransferRequestFactory>,
  private val confirmNoSepaTransferUseCaseProvider: Provider<ConfirmNoSepaTransferUseCase>,
  private val executeNoSepaTransferUseCaseProvider: Provider<ExecuteNoSepaTransferUseCase>,
  private val transferSummaryDecoratorProvider: Provider<OperativeTransferInfoProvider>,
  private val getCMCOfferUseCaseProvider: Provider<GetCMCOfferUseCase>
) : Factory<TransferOneNoSepaConfirmationViewModel> {
  /**
   * The provider order here must line up with newInstance's parameter order, since the arguments
   * are positional.
   */
  public override fun `get`(): TransferOneNoSepaConfirmationViewModel =
      newInstance(safeFlowUseCaseDelegateProvider.`get`(), sharedDataInterfaceProvider.`get`(),
      loadingViewModelManagerProvider.`get`(), transferRequestProviderProvider.`get`(),
      confirmNoSepaTransferUseCaseProvider.`get`(), executeNoSepaTransferUseCaseProvider.`get`(),
      transferSummaryDecoratorProvider.`get`(), getCMCOfferUseCaseProvider.`get`())

  public companion object {
    @JvmStatic
    public
        fun
        // @JvmStatic lets Java code call create as a static method on this class.
        create(safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
        sharedDataInterface: Provider<Store>,
        loadingViewModelManager: Provider<LoadingViewModelManager>,
        transferRequestProvider: Provider<TransferRequestFactory>,
        confirmNoSepaTransferUseCase: Provider<ConfirmNoSepaTransferUseCase>,
        executeNoSepaTransferUseCase: Provider<ExecuteNoSepaTransferUseCase>,
        transferSummaryDecorator: Provider<OperativeTransferInfoProvider>,
        getCMCOfferUseCase: Provider<GetCMCOfferUseCase>):
        TransferOneNoSepaConfirmationViewModelFactory =
            TransferOneNoSepaConfirmationViewModelFactory(safeFlowUseCaseDelegate,
            sharedDataInterface, loadingViewModelManager, transferRequestProvider,
            confirmNoSepaTransferUseCase, executeNoSepaTransferUseCase, transferSummaryDecorator,
            getCMCOfferUseCase)

    @JvmStatic
    public
        fun
        // newInstance takes values that are already resolved, so it can build the view model
        // without any providers, and its argument list matches the view model constructor one to
        // one.
        newInstance(safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
        sharedDataInterface: Store, loadingViewModelManager: LoadingViewModelManager,
        transferRequestProvider: TransferRequestFactory,
        confirmNoSepaTransferUseCase: ConfirmNoSepaTransferUseCase,
        executeNoSepaTransferUseCase: ExecuteNoSepaTransferUseCase,
        transferSummaryDecorator: OperativeTransferInfoProvider,
        getCMCOfferUseCase: GetCMCOfferUseCase): TransferOneNoSepaConfirmationViewModel =
            TransferOneNoSepaConfirmationViewModel(safeFlowUseCaseDelegate, sharedDataInterface,
            loadingViewModelManager, transferRequestProvider, confirmNoSepaTransferUseCase,
            executeNoSepaTransferUseCase, transferSummaryDecorator, getCMCOfferUseCase)
  }
}
