/*
 * Builds SendMoneyPaymentCostBottomSheetViewModel instances from a SafeFlowUseCaseDelegate and a
 * Store, both held behind javax.inject Providers. Each get() call resolves both providers at that
 * moment and constructs a new view model through newViewModel. The static create method wraps
 * providers into a factory.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.paymentcost

import app.store.Store
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import dagger.internal.Factory
import javax.inject.Provider

public class SendMoneyPaymentCostBottomSheetViewModel_Factory(
  private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
  private val sharedDataInterface: Provider<Store>,
) : Factory<SendMoneyPaymentCostBottomSheetViewModel> {
  /**
   * Resolves the two providers in constructor-argument order on every call. Nothing is cached
   * here, so each call returns a separate view model instance.
   */
  public override fun get(): SendMoneyPaymentCostBottomSheetViewModel =
      newViewModel(safeFlowUseCaseDelegate.get(), sharedDataInterface.get())

  public companion object {
    @JvmStatic
    public fun create(safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
        sharedDataInterface: Provider<Store>): SendMoneyPaymentCostBottomSheetViewModel_Factory =
        SendMoneyPaymentCostBottomSheetViewModel_Factory(safeFlowUseCaseDelegate,
        sharedDataInterface)

    // Builds the view model directly from values that are already resolved. get() depends on this
    // method, so any change to the view model's constructor must be mirrored here.
    @JvmStatic
    public fun newViewModel(safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
        sharedDataInterface: Store):
        SendMoneyPaymentCostBottomSheetViewModel = SendMoneyPaymentCostBottomSheetViewModel(safeFlowUseCaseDelegate,
        sharedDataInterface)
  }
}
