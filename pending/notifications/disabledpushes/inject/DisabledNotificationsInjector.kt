/*
 * Hands a Store and a PermissionChecker to a DisabledNotificationsInfoBottomSheetFragment through
 * two static functions, each writing one value into the given fragment. The class keeps no state
 * of its own and only ties the Marker2 type to that fragment.
 */
package notifications.disabledpushes.inject

import app.store.Store
import com.calnono.one.pl.login.ui.features.remembereduser.disabledpushes.DisabledNotificationsInfoBottomSheetFragment
import injection2.Marker2
import permission.PermissionChecker

class DisabledNotificationsInjector : Marker2<DisabledNotificationsInfoBottomSheetFragment>{
    // Static entry points that hand the dependencies to the fragment
    companion object {
        @JvmStatic
        fun injectSharedData(
            instance: DisabledNotificationsInfoBottomSheetFragment,
            sharedDataInterface: Store,
        ){
            // The Store is passed through the fragment's setPresenter rather than stored in a
            // field here.
            instance.setPresenter(sharedDataInterface)
        }
        @JvmStatic
        fun injectOnePermissionsManager(
            instance: DisabledNotificationsInfoBottomSheetFragment,
            onePermissionsManager: PermissionChecker,
        ){
            // The PermissionChecker lands in the fragment's preferences property.
            instance.preferences = onePermissionsManager
        }
    }
}
