/*
 * Builds the binding over a data source and a SelectedOperativeQuavaVioCache that share one
 * MapCacheStore. The test checks that add stores the item's id where both the binding and the
 * operative cache read it, and that remove clears both; before any add, both give null.
 */
package quavavio.selection

import app.cache2.MapCacheStore
import com.calnono.one.domain.common.id.Identifiable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import quavavio.SelectedOperativeQuavaVioCache

class QuavaVioSelectionBindingTest {

    @Test
    fun theSelectedSavingProductIdIsKeptUntilTheSelectionIsRemoved() {
        val cache = MapCacheStore()
        val operative = SelectedOperativeQuavaVioCache(cache)
        val binding = QuavaVioSelectionBinding(QuavaVioSelectionDataSource(cache, operative))
        assertNull(binding.getId())

        binding.add(object : Identifiable { override val id = "saving-7" })
        assertEquals("saving-7", binding.getId())
        assertEquals("saving-7", operative.get())

        binding.remove()
        assertNull(binding.getId())
        assertNull(operative.get())
    }
}
