/*
 * Checks that a request from ResolvingFileRequestFactory passes its address to the Resolver as the
 * label. The resolved file's text becomes the value only when the status is OK; other statuses
 * come back with a null value.
 */
package eu.pelravex.vas.staticcache

import eu.pelravex.vas.matchers.Labeled
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.io.File

class ResolvingFileRequestFactoryTest {

    @Test
    fun readsTheResolvedFileOnlyWhenTheDownloadSucceeded() {
        val file = File.createTempFile("static", ".txt").apply { writeText("cached text"); deleteOnExit() }
        val asked = mutableListOf<String>()
        // The resolver lambda reads this var on each call, so changing it changes what later
        // requests receive.
        var status = DownloadResult.OK
        val resolver = Resolver<Labeled> { asked += it.label; DownloadResult2(file.path, status) }
        val factory = ResolvingFileRequestFactory(resolver, null)

        val ok = factory.createRequest("https://host/terms.txt").execute()
        assertEquals("cached text", ok.value)
        assertEquals(DownloadResult.OK, ok.status)
        assertEquals(listOf("https://host/terms.txt"), asked)

        status = DownloadResult.NOT_FOUND
        // The file still exists and holds text, yet NOT_FOUND gives a null value, so reading
        // depends on the status alone.
        val missing = factory.createRequest("https://host/other.txt").execute()
        assertNull(missing.value)
        assertEquals(DownloadResult.NOT_FOUND, missing.status)
    }
}
