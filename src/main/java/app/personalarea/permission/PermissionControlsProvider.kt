/*
 * Decides which permission types the personal area shows. getPermissionTypes reads one feature
 * flag on each call. When the flag is on, the list is built from four boolean settings; otherwise
 * it returns a fixed list of location, contacts and camera.
 */
package app.personalarea.permission

import app.config.SettingsStore
import app.featureflag.FeatureFlagReader
import com.calnono.one.personalarea.ui.feature.permission.PermissionType
import com.calnono.one.personalarea.ui.feature.permission.PersonalAreaPermissionDecorator
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope as b_2
@ContributesBinding(b_2::class)
class PermissionControlsProvider(
    private val featureFlags: FeatureFlagReader,
    private val staticAppConfig: SettingsStore
) : PersonalAreaPermissionDecorator {
    /**
     * Settings are checked in a fixed order, so the result keeps the location, contacts, camera,
     * notifications order, minus any disabled entries. If all four settings are false, the list is
     * empty. For example, enabling only camera and notifications gives [Camera, Notification].
     */
    private fun buildEnabledPermissions(): List<PermissionType> {
        val list = mutableListOf<PermissionType>()
        if (staticAppConfig.getBoolean("enableGeolocationControl")) {
            list.add(PermissionType.LocationPermissionType)
        }
        if (staticAppConfig.getBoolean("enableContactsControl")) {
            list.add(PermissionType.ContactsPermissionType)
        }
        if (staticAppConfig.getBoolean("enableCameraControl")) {
            list.add(PermissionType.CameraPermissionType)
        }
        if (staticAppConfig.getBoolean("enableNotificationsControl")) {
            list.add(PermissionType.NotificationPermissionType)
        }
        return list
    }

    private fun defaultPermissions(): List<PermissionType> =
        listOf(
            PermissionType.LocationPermissionType,
            PermissionType.ContactsPermissionType,
            PermissionType.CameraPermissionType
        )

    override fun getPermissionTypes(): List<PermissionType> =
        when {
            featureFlags.isEnabled("Show new Personal area permission: true - enabled / false - disabled") -> buildEnabledPermissions()
            else -> defaultPermissions()
        }
}
