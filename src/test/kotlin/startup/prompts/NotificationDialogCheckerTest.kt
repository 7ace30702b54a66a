/*
 * NotificationDialogChecker reads the notification permission through PermissionChecker and a
 * showNotificationsDialog flag from the user session store. Without the permission, the first call
 * returns true and clears the flag, so the second call returns false. With the permission granted
 * through Robolectric's shadow, it returns false and leaves the flag true.
 */
package startup.prompts

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.permissions.Permission
import app.user.session.userSessionStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import permission.PermissionChecker

@RunWith(RobolectricTestRunner::class)
class NotificationDialogCheckerTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val store = userSessionStore()
    private val checker = NotificationDialogChecker(store, PermissionChecker(context))

    @Test
    fun deniedNotificationsPromptOnlyOnce() {
        // Two calls in a row, made in order inside listOf.
        assertEquals(listOf(true, false), listOf(checker.isPermissionGranted(), checker.isPermissionGranted()))
        assertEquals(false, store.getUserPref().firstLoginPref.showNotificationsDialog)
    }

    @Test
    fun grantedNotificationsNoPromptFlagKept() {
        shadowOf(context).grantPermissions(Permission.NotificationsPermission.permission)
        assertEquals(false, checker.isPermissionGranted())
        assertEquals(true, store.getUserPref().firstLoginPref.showNotificationsDialog)
    }
}
