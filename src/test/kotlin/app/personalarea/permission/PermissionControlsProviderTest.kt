package app.personalarea.permission

import app.config.SettingsStore
import app.featureflag.FeatureFlagReader
import com.calnono.one.personalarea.ui.feature.permission.PermissionType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class PermissionControlsProviderTest {

    private inline fun <reified T> proxy(noinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m.name, a) } as T

    private fun permissions(newScreen: Boolean) = PermissionControlsProvider(
        proxy<FeatureFlagReader> { n, _ -> if (n == "isEnabled") newScreen else error(n) },
        proxy<SettingsStore> { n, a -> if (n == "getBoolean") a!![0] in setOf("enableContactsControl", "enableNotificationsControl") else error(n) }
    ).getPermissionTypes()

    @Test
    fun theNewPermissionScreenListsOnlyTheSwitchedOnPermissions() {
        assertEquals(listOf(PermissionType.ContactsPermissionType, PermissionType.NotificationPermissionType), permissions(true))
    }

    @Test
    fun withoutTheFlagLocationContactsAndCameraAreListed() {
        assertEquals(
            listOf(PermissionType.LocationPermissionType, PermissionType.ContactsPermissionType, PermissionType.CameraPermissionType),
            permissions(false)
        )
    }
}
