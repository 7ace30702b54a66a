/*
 * Writes a toolbar manager and a view model factory into a TooltipDialogSampleFragment through two
 * static setters. Each setter touches only its own field, so the injector can call them in either
 * order.
 */
package app.tooltip

import annotations.MethodMarker
import app.viewmodel2.ViewModelFactory
import com.calnono.one.helloworld.ui.feature.sample.dialog.tooltip.TooltipDialogSampleFragment
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import injection2.Marker2

class TooltipDialogSampleFragmentMembersInjector : Marker2<TooltipDialogSampleFragment> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(instance: TooltipDialogSampleFragment, toolbarManager: GenericToolbarManager) {
            instance.toolbarManager = toolbarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(instance: TooltipDialogSampleFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
