/*
 * Builds TransferOneFavouriteBottomSheetViewModel from three Provider-wrapped dependencies. get
 * asks each Provider for a value and passes the three values to newViewModel, which calls the view
 * model's constructor with the same argument order. create is a static way to construct the
 * factory itself from the three Providers.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.dialog.favourite

import javax.inject.Provider
import dagger.internal.Factory
import app.transfer.steps.TransferRequestFactory
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.GetFilterFavouritesTransferUseCase

public class TransferOneFavouriteBottomSheetViewModelFactory(
  private val transferRequestProvider: Provider<TransferRequestFactory>,
  private val getFilterFavouritesTransferUseCase: Provider<GetFilterFavouritesTransferUseCase>,
  private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
) : Factory<TransferOneFavouriteBottomSheetViewModel> {
  /**
   * Every call constructs a new view model and asks each Provider again, so values are resolved
   * when get runs, not when the factory is built.
   */
  public override fun `get`(): TransferOneFavouriteBottomSheetViewModel =
      newViewModel(transferRequestProvider.`get`(), getFilterFavouritesTransferUseCase.`get`(),
      safeFlowUseCaseDelegate.`get`())

  public companion object {
    @JvmStatic
    public fun create(
      transferRequestProvider: Provider<TransferRequestFactory>,
      getFilterFavouritesTransferUseCase: Provider<GetFilterFavouritesTransferUseCase>,
      safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    ): TransferOneFavouriteBottomSheetViewModelFactory =
        TransferOneFavouriteBottomSheetViewModelFactory(transferRequestProvider,
        getFilterFavouritesTransferUseCase, safeFlowUseCaseDelegate)

    // Lets a caller that already holds the three resolved dependencies build the view model
    // without Provider wrappers.
    @JvmStatic
    public fun newViewModel(transferRequestProvider: TransferRequestFactory,
        getFilterFavouritesTransferUseCase: GetFilterFavouritesTransferUseCase,
        safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate):
        TransferOneFavouriteBottomSheetViewModel = TransferOneFavouriteBottomSheetViewModel(transferRequestProvider,
        getFilterFavouritesTransferUseCase, safeFlowUseCaseDelegate)
  }
}
