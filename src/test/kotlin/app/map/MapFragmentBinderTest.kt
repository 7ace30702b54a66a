/*
 * Builds a real GoogleMap over a fake delegate that records the name of each method called on it.
 * This lets the test see which listener setters MapFragmentBinder invokes once it executes.
 */
package app.map

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.calnono.flame.testing.fake
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** onMapLongClick binds the map's long-click listener and onMapPositionClick its click listener. */
@RunWith(RobolectricTestRunner::class)
class MapFragmentBinderTest {
    @Test
    fun longClickAndPositionClickBindTheirOwnListeners() {
        val calls = mutableListOf<String>()
        // Every delegate call is recorded by name and answered with null.
        val delegate = fake<IGoogleMapDelegate> { name, _ ->
            calls += name; null
        }
        val map = GoogleMap(delegate)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val binder = MapFragmentBinder({ View(activity) }, true, activity.supportFragmentManager, activity, { map }, null)

        binder.onMapLongClick { }
        binder.onMapPositionClick { }
        binder.execute()

        // After execute, the long-click listener is set before the click listener, matching the
        // order of the two requests above.
        assertEquals(listOf("setOnMapLongClickListener", "setOnMapClickListener"), calls)
    }
}
