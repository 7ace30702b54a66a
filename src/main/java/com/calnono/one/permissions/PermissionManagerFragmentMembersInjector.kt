/*
 * Fills the dependencies of a PermissionManagerFragment by writing each one into a property of the
 * fragment, one static method per dependency. The methods keep no state and do not depend on each
 * other, so the call order does not matter, and a repeated call replaces the earlier value.
 */
package com.calnono.one.permissions

import annotations.MethodMarker
import com.calnono.one.presentation.event.CoreEventBus
import injection2.Marker2 as Injection
import app.intent.IntentNavigator as IntentManager
import permission.PermissionChecker
import app.resources5.LocalizedStrings as StringLoader
import app.store.Store as StateStore

/**
 * Marked internal, so only code in the same module can see this class.
 */
internal class PermissionManagerFragmentMembersInjector : Injection<PermissionManagerFragment> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun injectSharedData(instance: PermissionManagerFragment, sharedDataInterface: StateStore) {
            instance.store = sharedDataInterface
        }

        @JvmStatic
        @MethodMarker
        fun injectEventBus(instance: PermissionManagerFragment, coreEventBus: CoreEventBus) {
            instance.eventBus = coreEventBus
        }

        @JvmStatic
        @MethodMarker
        fun injectIntentManager(instance: PermissionManagerFragment, intentManager: IntentManager) {
            // The IntentManager is stored in permissionRequester.
            instance.permissionRequester = intentManager
        }

        @JvmStatic
        @MethodMarker
        fun injectStringLoader(instance: PermissionManagerFragment, stringLoader: StringLoader) {
            // The StringLoader is stored in the property named resourceProvider.
            instance.resourceProvider = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectOnePermissionsManager(instance: PermissionManagerFragment, onePermissionsManager: PermissionChecker) {
            instance.permissionChecker = onePermissionsManager
        }
    }
}
