/*
 * Checks FileStore on a temporary folder. A second saveBytes under the same name leaves only the
 * new bytes, and copyFile into a folder that does not exist yet creates it and copies the content.
 */
package app.files4

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File

class FileStoreTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun savedBytesReplaceOldContentAndCopyCreatesTheTargetFolders() {
        val store = FileStore()
        val dir = folder.root
        store.saveBytes(dir, "a.bin", byteArrayOf(1, 2, 3, 4))
        store.saveBytes(dir, "a.bin", byteArrayOf(5, 6))

        val target = File(dir, "deep/er")
        store.copyFile(dir, "a.bin", target, "b.bin")

        assertEquals(listOf<Byte>(5, 6), File(dir, "a.bin").readBytes().toList())
        assertEquals(listOf<Byte>(5, 6), File(target, "b.bin").readBytes().toList())
    }
}
