package com.dorrebex.android.toolkit.adapters.filter

import adapter2.AdapterViewFactory
import adapter2.ViewActionCreatorFactory
import android.os.Looper
import app.collect.Converter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A town autocomplete list as the marketplace's town picker builds it (AdapterViewFactory.filterableListFactory):
 * a typed query matches the start of each name, trimmed, ignoring case and Polish diacritics on both sides; each
 * pass filters the first snapshot, so a wider query brings back hidden towns; new data fed while filtered shows
 * from the next pass on.
 */
@RunWith(RobolectricTestRunner::class)
class FilterableListAdapterTest {

    private val townName = Converter<String, String> { it }
    private val adapter = AdapterViewFactory.filterableListFactory(
        ViewActionCreatorFactory.createTextProvider<String>(townName), townName
    ).create(null)

    private fun shown() = (0 until adapter.count).map { adapter.getItem(it) }

    private fun type(query: String): List<String?> {
        var done = false
        adapter.filter.filter(query) { done = true }
        val until = System.currentTimeMillis() + 30_000
        while (!done && System.currentTimeMillis() < until) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue("filter pass for '$query' finished", done)
        return shown()
    }

    @Test
    fun aTypedTownMatchesWithoutDiacritics() {
        adapter.fill(listOf("Łódź", "Lublin", "Kraków", "Kielce", "Zielona Góra"))

        assertEquals(listOf("Łódź"), type("lodz"))
        assertEquals(listOf("Kraków"), type("  KRAKÓW "))
        assertEquals("Kraków", adapter.filter.convertResultToString("Kraków"))
    }

    @Test
    fun everyPassFiltersTheFirstSnapshot() {
        adapter.fill(listOf("Łódź", "Lublin", "Kraków"))

        assertEquals(listOf("Lublin"), type("lu"))
        // wider again: the towns the last pass hid come back
        assertEquals(listOf("Łódź", "Lublin"), type("l"))
        // a name's middle does not match, only its start
        assertEquals(emptyList<String>(), type("dz"))

        adapter.fill(listOf("Gdańsk", "Gdynia"))
        // still the last pass's result until the next one
        assertEquals(emptyList<String>(), shown())
        assertEquals(listOf("Gdańsk", "Gdynia"), type(""))
        assertEquals(listOf("Gdańsk"), type("gdan"))
    }
}
