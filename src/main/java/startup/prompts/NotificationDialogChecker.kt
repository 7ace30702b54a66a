/*
 * Decides once whether the notifications prompt is due. It returns true only when the
 * notifications permission is not granted and the stored one-time flag is still set, and in that
 * case it clears the flag.
 */
package startup.prompts

import com.calnono.one.data.feature.userprefs.dto.UserPrefDTO
import com.squareup.anvil.annotations.ContributesBinding
import notification.permission.NotificationsPermissionRepository
import permission.PermissionChecker
import app.permissions.Permission
import app.user.session.UserSessionStore

@injection.config.AppScope
@ContributesBinding(injection.config.AppScope::class)
class NotificationDialogChecker(
    private val userPrefsLocalDataSource: UserSessionStore,
    private val permissionsManager: PermissionChecker
) : NotificationsPermissionRepository {
    override fun isPermissionGranted(): Boolean {
        var functionResult = false
        val data: UserPrefDTO = userPrefsLocalDataSource.getUserPref()
        // The permission check runs first and short-circuits. While the permission is granted the
        // flag is neither read nor cleared, so the prompt can still come once if the permission is
        // later missing.
        if (!permissionsManager.isPermissionGranted(
                Permission.NotificationsPermission.permission
            ) &&
                data.firstLoginPref.showNotificationsDialog
        ) {
            userPrefsLocalDataSource.updateUserPref {
                firstLoginPref.showNotificationsDialog = false
            }
            functionResult = true
        }
        return functionResult
    }
}
