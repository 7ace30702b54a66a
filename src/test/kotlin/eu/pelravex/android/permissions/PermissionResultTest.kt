package eu.pelravex.android.permissions

import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The answer to a permission request: which permissions were refused, and an interrupted (empty) answer never counts as granted. */
class PermissionResultTest {

    @Test
    fun refusedPermissionsAreListedAndAnEmptyAnswerIsNotAGrant() {
        val result = PermissionResult(arrayOf("CAMERA", "LOCATION"), intArrayOf(PERMISSION_GRANTED, PERMISSION_DENIED))
        assertEquals(listOf("LOCATION"), result.deniedPermissions)
        assertFalse(result.allGranted())
        assertFalse(PermissionResult(arrayOf(), intArrayOf()).allGranted())
    }
}
