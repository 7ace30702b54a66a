/*
 * Abstraction for asking whether notification permission is granted;
 * NotificationsPermissionChecker queries it.
 */
package notification.permission

interface NotificationsPermissionRepository {
    fun isPermissionGranted(): Boolean
}
