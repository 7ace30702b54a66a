/*
 * Sets the two fields of QuadeBexStepFragment that Dagger fills by member injection: the event bus
 * and the permission checker.
 */
package app.onboarding.notifications

import com.calnono.one.onboarding.ui.feature.notifications.QuadeBexStepFragment
import com.calnono.one.presentation.event.CoreEventBus
import permission.PermissionChecker

class QuadeBexStepFragment_MembersInjector : dagger.MembersInjector<QuadeBexStepFragment> {

    companion object {
        @JvmStatic
        fun injectCoreEventBus(
            instance: QuadeBexStepFragment,
            coreEventBus: CoreEventBus
        ) {
            instance.eventBus = coreEventBus
        }

        @JvmStatic
        fun injectOnePermissionsManager(
            instance: QuadeBexStepFragment,
            onePermissionsManager: PermissionChecker
        ) {
            // The PermissionChecker is stored in the fragment's field named notificationManager.
            instance.notificationManager = onePermissionsManager
        }
    }
}
