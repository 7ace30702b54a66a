/*
 * Passes dependencies into a BraraVioContainerFragment through three static functions, one per
 * dependency. The navigator goes to the fragment's setViewModelFactory, while the back stack
 * observable and the toolbar manager are assigned straight to fragment properties; nothing here
 * enforces an order between the calls.
 */
package app.braravio.binding

import com.calnono.one.pl.braravio.ui.BraraVioContainerFragment
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import annotations.MethodMarker
import injection.InstanceInjector
import braravio.navigation2.BraraVioScreenNavigation

class BraraVioContainerBinder : InstanceInjector<BraraVioContainerFragment> {
    companion object {

        @JvmStatic
        @MethodMarker
        fun bindInternalNavigator(
            fragment: BraraVioContainerFragment,
            internalNavigator: BraraVioScreenNavigation
        ) {
            // The binder keeps no reference to the navigator; it is handed to setViewModelFactory.
            fragment.setViewModelFactory(internalNavigator)
        }

        @JvmStatic
        @MethodMarker
        fun bindBackStack(fragment: BraraVioContainerFragment, backStackObservable: BackStackObservable) {
            fragment.backStackObservable = backStackObservable
        }

        @JvmStatic
        @MethodMarker
        fun bindToolbarManager(fragment: BraraVioContainerFragment, toolbarManager: GenericToolbarManager) {
            fragment.toolbarManager = toolbarManager
        }
    }
}
