/*
 * Gives a PeriodicitySelectionBottomSheetFragment its view-model factory: the static inject method
 * assigns the supplied factory to the instance's viewModelFactory field and does nothing else.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.input

import annotations.MethodMarker
import app.viewmodel2.ViewModelFactory
import app.protection.Marker

internal class PeriodicitySelectionBottomSheetFragmentInjector :
    Marker<PeriodicitySelectionBottomSheetFragment> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun inject(instance: PeriodicitySelectionBottomSheetFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
