package eu.pelravex.vas.location2

import android.os.Bundle
import eu.pelravex.android.lifecycle.StateHolder
import eu.pelravex.vas.location3.LocationBase
import eu.pelravex.vas.location4.TownLocation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The marketplace client's remembered location (BaseAppComponentHelper, parked, wraps its location store in this,
 * seeded with the stored location on a fresh start and registered in the screen's state): for the client's key the
 * remembered location is served without asking the store and a save replaces it, while the store is always written;
 * other keys go to the store; without a seed nothing is remembered; the remembered location outlives the screen's
 * recreation through the screen's saved state.
 */
@RunWith(RobolectricTestRunner::class)
class CachedLocationStoreTest {

    /** The location store underneath (the app's own one is parked): a map that counts its loads. */
    private class Store : LocationStore {
        val saved = mutableMapOf<String, LocationBase>()
        val loads = mutableListOf<String>()
        override fun load(key: String): LocationBase? { loads += key; return saved[key] }
        override fun save(location: LocationBase, key: String) { saved[key] = location }
    }

    private val krakow = TownLocation("Kraków")
    private val gdansk = TownLocation("Gdańsk")

    @Test
    fun theClientsLocationIsServedReplacedAndKeptOverTheScreensRecreation() {
        val store = Store()
        val state = StateHolder(null, "screen")
        val locations = CachedLocationStore(store, krakow, "client-1", state, "location_holder_wrapper")

        assertEquals(krakow, locations.load("client-1"))
        assertEquals(emptyList<String>(), store.loads)

        locations.save(gdansk, "client-1")
        assertEquals(gdansk, locations.load("client-1"))
        assertEquals(gdansk, store.saved["client-1"])

        val saved = Bundle().also { state.saveTo(it) }
        val recreatedStore = Store()
        val recreated = CachedLocationStore(recreatedStore, null, "client-1", StateHolder(saved, "screen"), "location_holder_wrapper")
        assertEquals(gdansk, recreated.load("client-1"))
        assertEquals(emptyList<String>(), recreatedStore.loads)
    }

    @Test
    fun otherKeysGoToTheStoreAndWithoutASeedNothingIsRemembered() {
        val store = Store().apply { saved["client-2"] = gdansk }
        val seeded = CachedLocationStore(store, krakow, "client-1", StateHolder(null, "screen"), "location_holder_wrapper")
        assertEquals(gdansk, seeded.load("client-2"))
        seeded.save(gdansk, "client-3")
        assertEquals(krakow, seeded.load("client-1"))
        assertEquals(gdansk, store.saved["client-3"])

        val empty = Store()
        val unseeded = CachedLocationStore(empty, null, "client-1", StateHolder(null, "screen"), "location_holder_wrapper")
        unseeded.save(krakow, "client-1")
        empty.saved.clear()
        assertNull(unseeded.load("client-1"))
        assertEquals(listOf("client-1"), empty.loads)
    }
}
