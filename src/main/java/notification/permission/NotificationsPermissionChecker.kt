/*
 * Adapts NotificationsPermissionRepository to BooleanProvider: isEnabled asks the repository on
 * every call and caches nothing.
 */
package notification.permission

import app.startup2.BooleanProvider

class NotificationsPermissionChecker(
    private val notificationsPermissionStartUpRepository: NotificationsPermissionRepository
) : BooleanProvider {

    override fun isEnabled() =
        notificationsPermissionStartUpRepository.isPermissionGranted()
}
