/*
 * Creates the location fetch action for a plain Robolectric activity that holds no location
 * permission, executes it, and records every callback it makes.
 */
package eu.pelravex.vas.location2

import android.app.Activity
import android.location.Location
import operation.binding.ResultErrorListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocationFetchActionFactoryTest {

    @Test
    fun `without location permission the fetch action reports an error and no location`() {
        // No permission is granted, so the action runs without location access.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val seen = mutableListOf<String>()
        val callback = object : ResultErrorListener<Location, Void> {
            override fun onResult(result: Location?) { seen += "result $result" }
            override fun onError(error: Void?) { seen += "error $error" }
        }

        // createAction is given the callback and 0, and the action is executed with a null input.
        LocationFetchActionFactory(activity).createAction(callback, 0).execute(null)

        // Exactly one callback must be made: onError with a null error, with onResult never
        // called.
        assertEquals(listOf("error null"), seen)
    }
}
