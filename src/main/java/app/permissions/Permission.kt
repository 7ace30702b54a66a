/*
 * Sealed set of runtime permissions. Each object pairs a manifest permission with a string
 * resource for the never-ask-again alert and an SDK range.
 */
package app.permissions

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import androidx.annotation.StringRes
import app.resources5.ResourceIds2

/**
 * Both SDK bounds default to Build.VERSION.SDK_INT, read when the object is first created. On an
 * API 30 device, ContactsPermission gets min 30 and max 30, so the running level always falls
 * inside the range unless a bound is overridden, as StoragePermission (max 28) and
 * NotificationsPermission (min 33) do.
 */
sealed class Permission(
    open val permission: String,
    @StringRes val neverAskAlertText: Int,
    val maxSdkVersion: Int = Build.VERSION.SDK_INT,
    val minSdkVersion: Int = Build.VERSION.SDK_INT
) {
    object ContactsPermission : Permission(
        permission = Manifest.permission.READ_CONTACTS,
        neverAskAlertText = ResourceIds2.resourceIdQh
    )

    object StoragePermission : Permission(
        permission = Manifest.permission.WRITE_EXTERNAL_STORAGE,
        neverAskAlertText = ResourceIds2.resourceIdRh,
        maxSdkVersion = 28
    )

    object CameraPermission : Permission(
        permission = Manifest.permission.CAMERA,
        neverAskAlertText = ResourceIds2.resourceIdPh
    )

    object FineLocationPermission : Permission(
        permission = Manifest.permission.ACCESS_FINE_LOCATION,
        neverAskAlertText = ResourceIds2.resourceIdSh
    )

    object AudioPermission : Permission(
        permission = Manifest.permission.RECORD_AUDIO,
        neverAskAlertText = ResourceIds2.resourceIdTh
    )

    /**
     * POST_NOTIFICATIONS exists only from API 33, so the inlined-constant lint warning is
     * suppressed and minSdkVersion records that starting level.
     */
    @SuppressLint("InlinedApi")
    object NotificationsPermission : Permission(
        permission = Manifest.permission.POST_NOTIFICATIONS,
        neverAskAlertText = ResourceIds2.resourceIdFt,
        minSdkVersion = 33
    )
}
