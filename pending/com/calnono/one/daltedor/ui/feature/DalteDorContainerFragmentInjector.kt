/*
 * Static member-injection hooks that copy each dependency onto an already-created
 * DalteDorContainerFragment. Each hook only stores its argument on the instance, so the fragment
 * must be constructed before any of them is called.
 */
package com.calnono.one.daltedor.ui.feature

import app.alerts.DalteDorFragmentNavigator
import annotations.MethodMarker
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import injection.InstanceInjector
import app.resources5.LocalizedStrings

class DalteDorContainerFragmentInjector : InstanceInjector<DalteDorContainerFragment> {

    companion object {

        @JvmStatic
        @MethodMarker
        fun injectDalteDorNavigator(
            instance: DalteDorContainerFragment,
            dalteDorNavigator: DalteDorFragmentNavigator
        ) {
            // The navigator is stored in the field named alertsCoordinator, not in one named after
            // the navigator type.
            instance.alertsCoordinator = dalteDorNavigator
        }

        @JvmStatic
        @MethodMarker
        fun injectExternalNavigator(
            instance: DalteDorContainerFragment,
            externalNavigator: NavigationCommands
        ) {
            instance.navigator = externalNavigator
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(
            instance: DalteDorContainerFragment,
            stringLoader: LocalizedStrings
        ) {
            // The string loader is passed through setTracker rather than a property assignment, so
            // whatever that setter does with it runs here.
            instance.setTracker(stringLoader)
        }

        @JvmStatic
        @MethodMarker
        fun injectToolbarManager(
            instance: DalteDorContainerFragment,
            toolbarManager: OneTopBarManager
        ) {
            instance.topBarManager = toolbarManager
        }
    }
}
