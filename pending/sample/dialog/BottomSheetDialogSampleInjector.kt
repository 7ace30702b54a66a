/*
 * Gives the bottom sheet sample fragment its view-model factory through a static method that
 * writes the passed factory straight into the fragment's viewModelFactory property.
 */
package sample.dialog

import annotations.MethodMarker
import com.calnono.one.helloworld.ui.feature.sample.dialog.bottomsheet.BottomSheetDialogSampleFragment
import injection2.Marker2 as Injector
import app.viewmodel2.ViewModelFactory

class BottomSheetDialogSampleInjector : Injector<BottomSheetDialogSampleFragment> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(instance: BottomSheetDialogSampleFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
