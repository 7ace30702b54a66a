package eu.pelravex.vas.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File

/**
 * The marketplace's cache version file: written as text, read back line by line; a missing file
 * reads as no lines, and clearing the cache removes the whole directory tree.
 */
class FileUtilsTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun theVersionFileIsWrittenAndReadBackLineByLine() {
        val versionFile = File(folder.root, "sdk_version")
        FileUtils.writeStringToFile(versionFile, "3.2\n7")
        assertEquals(listOf("3.2", "7"), FileUtils.readLines(versionFile))
        assertEquals(emptyList<String>(), FileUtils.readLines(File(folder.root, "missing")))
    }

    @Test
    fun clearingTheCacheRemovesTheDirectoryWithEverythingInIt() {
        val cache = File(folder.root, "vas_local_objects_file_cache")
        File(cache, "nested").mkdirs()
        FileUtils.writeStringToFile(File(cache, "nested/item"), "x")
        FileUtils.writeStringToFile(File(cache, "sdk_version"), "3.2")

        FileUtils.clearCache(cache)

        assertFalse(cache.exists())
        assertTrue(folder.root.exists())
    }
}
