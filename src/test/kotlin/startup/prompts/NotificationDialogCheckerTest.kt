package startup.prompts

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.cache2.MapCacheStore
import app.config.SettingsStore
import app.database.PfmDatabaseHelper
import app.featureflag.FeatureFlagReader
import app.permissions.Permission
import app.user.session.UserSessionStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import permission.PermissionChecker
import persistence.PersistedUserDao
import persistence.UserImageDao
import user.data.UserIdDataSource

@RunWith(RobolectricTestRunner::class)
class NotificationDialogCheckerTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val helper = PfmDatabaseHelper(context, null)
    private val store = UserSessionStore(
        MapCacheStore(), PersistedUserDao(helper), UserImageDao(helper),
        object : UserIdDataSource {
            override fun fetchUserId() = "u1"
            override val defaultUserId: String? = null
        },
        object : SettingsStore {
            override fun getString(key: String, defaultValue: String?) = defaultValue
            override fun getInt(key: String, defaultValue: Int?) = defaultValue
            override fun <T> getList(key: String, clazz: Class<T>, defaultValue: List<T>) = defaultValue
            override fun getBoolean(key: String, defaultValue: Boolean) = defaultValue
        },
        object : FeatureFlagReader {
            override fun isEnabled(key: String) = false
        }
    )
    private val checker = NotificationDialogChecker(store, PermissionChecker(context))

    @Test
    fun deniedNotificationsPromptOnlyOnce() {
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
