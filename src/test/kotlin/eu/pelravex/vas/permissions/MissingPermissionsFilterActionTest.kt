/*
 * Runs MissingPermissionsFilterAction under Robolectric, with permissions granted through the
 * shadow application, and records which listener callback fires. When every requested permission
 * is held, onResult is called. Otherwise onError receives a request narrowed to the missing
 * permissions that keeps the rationale flag.
 */
package eu.pelravex.vas.permissions

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import operation.binding.ResultErrorListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MissingPermissionsFilterActionTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val results = mutableListOf<String>()
    /**
     * Set only by onError, so it stays null when everything is granted.
     */
    private var missing: PermissionRequest2? = null
    /**
     * onResult appends a marker, so a test can check it ran exactly once; onError keeps the
     * narrowed request for inspection.
     */
    private val listener = object : ResultErrorListener<Void?, PermissionRequest2> {
        override fun onResult(result: Void?) { results += "granted" }
        override fun onError(error: PermissionRequest2) { missing = error }
    }

    @Test
    fun allGrantedReportsResult() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // WRITE_EXTERNAL_STORAGE counts as granted from API 33 (the tests run on 35).
        MissingPermissionsFilterAction(listener, app).execute(
            PermissionRequestImpl("camera", listOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE), false))
        assertEquals(listOf("granted"), results)
        assertNull(missing)
    }

    @Test
    fun missingOnesArePassedOnNarrowed() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Camera is granted and fine location is not, so only location should remain.
        MissingPermissionsFilterAction(listener, app).execute(
            PermissionRequestImpl("location", listOf(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION), true))
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), missing!!.permissions)
        // The true rationale flag given to the original request survives the narrowing.
        assertEquals(true, missing!!.shouldShowRationale())
        // onResult is not called when anything is missing.
        assertEquals(emptyList<String>(), results)
    }
}
