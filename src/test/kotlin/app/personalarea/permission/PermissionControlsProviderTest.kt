/*
 * Checks which permission types the provider lists, depending on a feature flag and on
 * per-permission switches in the settings store.
 */
package app.personalarea.permission

import app.config.SettingsStore
import app.featureflag.FeatureFlagReader
import com.calnono.flame.testing.fake
import com.calnono.one.personalarea.ui.feature.permission.PermissionType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PermissionControlsProviderTest {

    /**
     * Each fake throws on any method but the one expected. getBoolean answers true only for the
     * contacts and notifications keys.
     */
    private fun permissions(newScreen: Boolean) = PermissionControlsProvider(
        fake<FeatureFlagReader> { n, _ -> if (n == "isEnabled") newScreen else error(n) },
        fake<SettingsStore> { n, a -> if (n == "getBoolean") a[0] in setOf("enableContactsControl", "enableNotificationsControl") else error(n) }
    ).getPermissionTypes()

    @Test
    fun theNewPermissionScreenListsOnlyTheSwitchedOnPermissions() {
        // With the flag on, only the two switched-on permissions are listed, contacts before
        // notifications.
        assertEquals(listOf(PermissionType.ContactsPermissionType, PermissionType.NotificationPermissionType), permissions(true))
    }

    @Test
    fun withoutTheFlagLocationContactsAndCameraAreListed() {
        // With the flag off, the list does not follow the switches: location and camera appear
        // even though only contacts is switched on.
        assertEquals(
            listOf(PermissionType.LocationPermissionType, PermissionType.ContactsPermissionType, PermissionType.CameraPermissionType),
            permissions(false)
        )
    }
}
