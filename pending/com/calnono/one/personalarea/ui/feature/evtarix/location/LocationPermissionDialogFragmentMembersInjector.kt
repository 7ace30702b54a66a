/*
 * Injects the shared Store into a LocationPermissionDialogFragment through a static helper.
 */
package com.calnono.one.personalarea.ui.feature.evtarix.location

import annotations.MethodMarker
import injection2.Marker2
import app.store.Store

class LocationPermissionDialogFragmentMembersInjector : Marker2<LocationPermissionDialogFragment> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun injectSharedDataInterface(instance: LocationPermissionDialogFragment,
                sharedDataInterface: Store) {
            // The fragment relies on this being set before its onCreateView runs.
            instance.sharedDataInterface = sharedDataInterface
        }
    }
}
