/*
 * Hands a ViewModelFactory to a SendMoneyPeriodicityTypeBottomSheetFragment through one static
 * method that receives both the fragment and the factory.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.paymentperiodicity

import annotations.MethodMarker
import injection2.Marker2 as Injector
import app.viewmodel2.ViewModelFactory

class PeriodicityTypeBottomSheetInjector : Injector<SendMoneyPeriodicityTypeBottomSheetFragment> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(
            instance: SendMoneyPeriodicityTypeBottomSheetFragment,
            viewModelFactory: ViewModelFactory,
        ) {
            // The factory is stored in the fragment's navigator property.
            instance.navigator = viewModelFactory
        }
    }
}
