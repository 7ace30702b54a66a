/*
 * Hands a ViewModelFactory to a SendMoneyPeriodicityDayTypeBottomSheetFragment through one static
 * method that receives both the fragment and the factory.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.paymentperiodicity

import annotations.MethodMarker
import injection2.Marker2 as Injector
import app.viewmodel2.ViewModelFactory

class PeriodicityDayTypeBottomSheetInjector : Injector<SendMoneyPeriodicityDayTypeBottomSheetFragment> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(
            instance: SendMoneyPeriodicityDayTypeBottomSheetFragment,
            viewModelFactory: ViewModelFactory,
        ) {
            // The factory is stored in the fragment's callback property.
            instance.callback = viewModelFactory
        }
    }
}
