/*
 * Stores three dependencies on a ZenveVelJallaRelContainerFragment through static companion
 * functions; each function takes the fragment and one value and writes it onto that fragment, they
 * share no state, and the shown code needs no order between them.
 */
package zenvevel.injection

import annotations.MethodMarker
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import com.calnono.one.zenvevel.ui.feature.ZenveVelJallaRelContainerFragment
import injection.InstanceInjector as Injector
import zenvevel.navigation.ZenveVelNavigator

class ZenveVelFragmentInjector : Injector<ZenveVelJallaRelContainerFragment> {

    companion object {

        @JvmStatic
        @MethodMarker
        fun injectGenericToolbarManager(
            instance: ZenveVelJallaRelContainerFragment,
            genericToolbarManager: OneTopBarManager,
        ) {
            instance.toolbarManager = genericToolbarManager
        }

        @JvmStatic
        @MethodMarker
        fun injectGlobalNavigator(
            instance: ZenveVelJallaRelContainerFragment,
            globalNavigator: GlobalNavigator,
        ) {
            instance.setNavigator(globalNavigator)
        }

        @JvmStatic
        @MethodMarker
        fun injectZenveVelNavigator(
            instance: ZenveVelJallaRelContainerFragment,
            zenveVelNavigator: ZenveVelNavigator,
        ) {
            // The ZenveVelNavigator is stored in the fragment's presenter property, not in a
            // navigator field.
            instance.presenter = zenveVelNavigator
        }
    }

}
