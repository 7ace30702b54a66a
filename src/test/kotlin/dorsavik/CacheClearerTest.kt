/*
 * Checks that CacheClearer.run empties the app's cache directory, nested folders included, and
 * clears the MapCacheStore.
 */
package dorsavik

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.cache2.MapCacheStore
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CacheClearerTest {

    @Test
    fun aSessionReloadEmptiesTheCacheDirectoryAndTheStore() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Puts the file in a subfolder, so clearing must remove nested content and the folder
        // itself.
        File(context.cacheDir, "pdf/receipt.pdf").apply { parentFile!!.mkdirs(); writeText("x") }
        val store = MapCacheStore().apply { entries["k"] = "v" }

        CacheClearer(context, store).run()

        assertEquals(0, context.cacheDir.listFiles()!!.size)
        // Only its contents go; the directory is kept.
        assertEquals(true, context.cacheDir.isDirectory)
        assertEquals(0, store.entries.size)
    }
}
