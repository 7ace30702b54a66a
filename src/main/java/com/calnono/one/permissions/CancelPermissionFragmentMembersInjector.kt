/*
 * Assigns each dependency of a CancelPermissionFragment by writing it straight into one of the
 * fragment's properties, one static method per dependency. The methods share no state and none
 * calls another, so they can run in any order, and calling one twice keeps only the last value.
 */
package com.calnono.one.permissions

import annotations.MethodMarker
import com.calnono.one.presentation.event.CoreEventBus
import injection2.Marker2 as Injection
import app.intent.IntentNavigator as IntentManager
import permission.PermissionChecker
import app.resources5.LocalizedStrings as StringLoader
import app.store.Store as StateStore

class CancelPermissionFragmentMembersInjector : Injection<CancelPermissionFragment> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun injectSharedData(instance: CancelPermissionFragment, sharedDataInterface: StateStore) {
            instance.store = sharedDataInterface
        }

        @JvmStatic
        @MethodMarker
        fun injectEventBus(instance: CancelPermissionFragment, coreEventBus: CoreEventBus) {
            instance.eventBus = coreEventBus
        }

        @JvmStatic
        @MethodMarker
        fun injectIntentManager(instance: CancelPermissionFragment, intentManager: IntentManager) {
            // The IntentManager ends up in the property named permissionManager.
            instance.permissionManager = intentManager
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(instance: CancelPermissionFragment, stringLoader: StringLoader) {
            instance.stringProvider = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectOnePermissionsManager(instance: CancelPermissionFragment, onePermissionsManager: PermissionChecker) {
            // The PermissionChecker is stored in permissionChecker, so the fragment uses it
            // through that property.
            instance.permissionChecker = onePermissionsManager
        }
    }
}
