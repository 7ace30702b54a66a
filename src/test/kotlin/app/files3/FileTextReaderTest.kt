/*
 * Writes UTF-8 bytes with Polish letters and the euro sign to a temporary file, then checks that
 * FileTextReader.parse returns the same text.
 */
package app.files3

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class FileTextReaderTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun parseReadsTheFileAsUtf8() {
        val file = folder.newFile("cache.json")
        file.writeBytes("Zażółć €".toByteArray(Charsets.UTF_8))
        assertEquals("Zażółć €", FileTextReader().parse(file))
    }
}
