package eu.pelravex.vas.staticcache

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Static content marked VAS_PARSED has its sc:// links rewritten to the image service for this screen; other content is left as downloaded. */
@RunWith(RobolectricTestRunner::class)
class ResourceUrlRewriterTest {

    /**
     * The body is empty, yet both files keep their markup afterwards, so the asserted text comes
     * from what was written to the files beforehand; only the Content-Type varies between calls.
     */
    private fun response(type: String) = Response.Builder().request(Request.Builder().url("https://cdn.example/page").build())
        .protocol(Protocol.HTTP_1_1).code(200).message("OK").body("".toResponseBody(type.toMediaType())).build()

    @Test
    fun parsedContentGetsImageUrlsAndOtherContentIsKept() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val page = File(app.cacheDir, "page.html").apply { writeText("<img src=\"sc://logo_1.png\">") }
        val plain = File(app.cacheDir, "plain.html").apply { writeText("<img src=\"sc://logo_1.png\">") }
        val rewriter = ResourceUrlRewriter("cdn.example", "dev1", app)

        // The kind=VAS_PARSED parameter on the media type is the only thing separating this call
        // from the next one.
        rewriter.writeResponse(response("text/html; kind=VAS_PARSED"), page)
        rewriter.writeResponse(response("text/html"), plain)

        // Width is read from the same resources the rewriter gets through app, so the expected
        // link tracks whatever screen Robolectric configures.
        val width = app.resources.displayMetrics.widthPixels
        assertEquals("<img src=\"https://cdn.example/" + ImageUrlBuilder.buildImageUrl("logo_1.png", "dev1", width) + "\">", page.readText())
        assertEquals("<img src=\"sc://logo_1.png\">", plain.readText())
    }
}
