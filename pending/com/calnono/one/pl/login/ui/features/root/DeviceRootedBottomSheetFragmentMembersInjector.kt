/*
 * Static helpers write dependencies straight into a DeviceRootedBottomSheetFragment, one property
 * per method, so both properties must be settable on the fragment before these run.
 */
package com.calnono.one.pl.login.ui.features.root

import annotations.MethodMarker
import app.intent.IntentNavigator
import app.viewmodel2.ViewModelFactory
import injection2.Marker2

internal class DeviceRootedBottomSheetFragmentMembersInjector :
    Marker2<DeviceRootedBottomSheetFragment> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun injectIntentManager(
            instance: DeviceRootedBottomSheetFragment,
            intentManager: IntentNavigator,
        ) {
            // The navigator argument is stored in the property named phoneDialer, not one named
            // after intentManager.
            instance.phoneDialer = intentManager
        }

        @JvmStatic
        @MethodMarker
        fun injectViewModelFactory(
            instance: DeviceRootedBottomSheetFragment,
            viewModelFactory: ViewModelFactory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
