/*
 * Assigns a ViewModelFactory to a SendMoneyPaymentCostBottomSheetFragment through a static helper,
 * by writing the fragment's viewModelFactory field directly.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.paymentcost

import app.viewmodel2.ViewModelFactory
import injection2.Marker2 as InjectorMarker

public class SendMoneyPaymentCostBottomSheetFragment_MembersInjector :
    InjectorMarker<SendMoneyPaymentCostBottomSheetFragment> {
  public companion object {
    @JvmStatic
    public fun injectViewModelFactory(instance: SendMoneyPaymentCostBottomSheetFragment,
        viewModelFactory: ViewModelFactory) {
      instance.viewModelFactory = viewModelFactory
    }
  }
}
