/*
 * Runs PermissionsComponentImpl on real SharedPreferences under Robolectric. The request handler
 * records system requests and dialogs and reports every permission as denied. The first ask goes
 * through requestForPermissions and is resolved by feeding a denial to onRequestPermissionsResult.
 * The second ask is answered from what that denial left behind.
 */
package com.zennotor.vcc.android.components.permissions

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import com.zennotor.vcc.android.components.permissions.PermissionsComponent.PermissionRequestHandler
import com.zennotor.vcc.android.components.permissions.PermissionsComponent.PermissionResult2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Camera/microphone permission for the consultation: a "never ask again" refusal is remembered, and the next ask shows the disabled-permission dialog instead of a system request. */
@RunWith(RobolectricTestRunner::class)
class PermissionsComponentImplTest {

    @Test
    fun aPermanentRefusalIsRememberedAndTheNextAskShowsTheDisabledDialog() {
        // The preferences file the component reads through its lambda. Robolectric gives each test
        // a fresh application, so no earlier refusal is present when the test starts.
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("vcc_permissions", Context.MODE_PRIVATE)
        val component = PermissionsComponentImpl { prefs }
        val calls = mutableListOf<String>()
        component.setPermissionsRequestHandler(object : PermissionRequestHandler {
            override fun showDisabledPermissionDialog(permission: String) { calls += "dialog $permission" }
            override fun requestForPermissions(permissions: Array<out String>, requestCode: Int) { calls += "request ${permissions.toList()}" }
            // Always denied, so the component never treats CAMERA as already granted and has to
            // ask.
            override fun checkForPermission(permission: String) = PackageManager.PERMISSION_DENIED
        })
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        val first = component.askForPermission("CAMERA", true).test()
        // Delivers a CAMERA denial with request code 666 and a built, set-up activity, as the
        // system would after the first request. The first ask then resolves as permanently denied.
        component.onRequestPermissionsResult(activity, 666, arrayOf("CAMERA"), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(first.values().single() is PermissionResult2.PermanentlyDeniedPermissionResult)

        val second = component.askForPermission("CAMERA", true).test()
        assertTrue(second.values().single() is PermissionResult2.PermanentlyDeniedPermissionResult)
        // Only one system request was made in total; the second ask went straight to the
        // disabled-permission dialog.
        assertEquals(listOf("request [CAMERA]", "dialog CAMERA"), calls)
    }
}
