/*
 * Assigns the view model factory onto a TooltipContentFragment through a static companion setter,
 * so the injector can fill the field after the fragment exists.
 */
package app.tooltip

import annotations.MethodMarker
import app.viewmodel2.ViewModelFactory
import com.calnono.one.helloworld.ui.feature.sample.dialog.tooltip.TooltipContentFragment
import injection2.Marker2

class TooltipContentFragmentMembersInjector : Marker2<TooltipContentFragment> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(instance: TooltipContentFragment, viewModelFactory: ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
