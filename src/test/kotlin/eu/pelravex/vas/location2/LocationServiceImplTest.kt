/*
 * Calls LocationServiceImpl.getLastLocation with a fake FusedLocationProviderClient that records
 * the name of each method called on it. It also passes an executor that runs tasks inline and a
 * callback that records results and errors. Only the second test grants a permission, through the
 * Robolectric shadow of the application.
 */
package eu.pelravex.vas.location2

import android.Manifest
import android.app.Application
import android.location.Location
import androidx.test.core.app.ApplicationProvider
import com.calnono.flame.testing.fake
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.Tasks
import eu.pelravex.vas.functional.Optional
import operation.binding.ResultErrorListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Map's last known location: without a location permission the device is not asked and an error is reported; with it the location is delivered. */
@RunWith(RobolectricTestRunner::class)
class LocationServiceImplTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val here = Location("gps").apply { latitude = 50.06; longitude = 19.94 }
    private val asked = mutableListOf<String>()
    /**
     * The fake answers every call by method name: getLastLocation returns an already completed
     * task holding here, and any other method returns null.
     */
    private val client = fake<FusedLocationProviderClient> { n, _ ->
        asked += n
        if (n == "getLastLocation") Tasks.forResult(here) else null
    }
    private val events = mutableListOf<Any?>()
    private val callback = object : ResultErrorListener<Optional<Location>, Void?> {
        // A result must hold a location, because an empty Optional would throw here and fail the
        // test.
        override fun onResult(result: Optional<Location>) { events += result.orElseThrow() }
        override fun onError(error: Void?) { events += "error" }
    }

    @Test
    fun withoutPermissionTheDeviceIsNotAsked() {
        // The executor runs each task on the calling thread, so the callback has fired by the time
        // the call returns.
        LocationServiceImpl.INSTANCE.getLastLocation(context, { it.run() }, client, callback)
        assertEquals(listOf<Any?>("error"), events)
        // No method of the client was called, not even getLastLocation.
        assertEquals(emptyList<String>(), asked)
    }

    @Test
    fun withPermissionTheLastLocationIsDelivered() {
        // Only coarse location is granted, and that alone must be enough for the location to be
        // delivered.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        LocationServiceImpl.INSTANCE.getLastLocation(context, { it.run() }, client, callback)
        assertEquals(listOf<Any?>(here), events)
    }
}
